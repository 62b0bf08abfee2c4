/*
 * Comparator that orders place maps by distance, using the unit currently chosen in the list
 * activity's unitSpinner.
 */
package spicy.grapes.place.aroundme.studio;

import java.util.Comparator;
import java.util.HashMap;

class DistanceComparator implements Comparator {
    final Spicy_ListView_Avctivity activity;

    DistanceComparator(Spicy_ListView_Avctivity activity){
        this.activity=activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareDistance((HashMap<String, String>) lhs,
                (HashMap<String, String>) rhs);
    }

    /**
     * Spinner position 0 compares the km strings and any other position the mi strings, as
     * doubles, so 1.2 sorts before 3.5. A missing or unparseable value makes the pair compare as
     * equal (0).
     */
    public int compareDistance(HashMap<String, String> lhs,
                               HashMap<String, String> rhs) {
        int value = 0;
        try {
            if (activity.unitSpinner.getSelectedItemPosition() == 0) {

                value = Double.compare(
                        Double.parseDouble(lhs.get("km").toString()),
                        Double.parseDouble(rhs.get("km").toString()));

            } else {
                value = Double.compare(
                        Double.parseDouble(lhs.get("mi").toString()),
                        Double.parseDouble(rhs.get("mi").toString()));
            }
        } catch (Exception e) {
        }

        return value;
    }
}
