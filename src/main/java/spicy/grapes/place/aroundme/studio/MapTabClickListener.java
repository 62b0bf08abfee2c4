/*
 * Switches the list screen to map mode, the mirror of the list tab: hides the list layout, shows
 * the map, swaps the tab backgrounds, clears isListMode and refreshes the place views; exceptions
 * are swallowed.
 */
package spicy.grapes.place.aroundme.studio;

import android.view.View;

class MapTabClickListener implements View.OnClickListener {
    final Spicy_ListView_Avctivity activity;

    MapTabClickListener(Spicy_ListView_Avctivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        try {
            activity.mapButton
                    .setBackgroundResource(R.drawable.buttona);
            activity.listButton
                    .setBackgroundResource(R.drawable.buttonthik);

            activity.listLayout.setVisibility(View.GONE);
            activity.mapLayout.setVisibility(View.VISIBLE);
            activity.isListMode = false;
            activity.updatePlaceViews();
        } catch (Exception e) {

        }
    }
}
