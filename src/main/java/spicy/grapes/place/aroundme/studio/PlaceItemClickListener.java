package spicy.grapes.place.aroundme.studio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {
    final Spicy_ListView_Avctivity activity;

    PlaceItemClickListener(Spicy_ListView_Avctivity activity){
        this.activity=activity;
    }
    /**
     * Copies the tapped place into activity fields and opens the details screen with them.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.showAd=false;
        try {
            // A missing key makes the cast or toString throw. The fields after it keep their
            // previous values, but the screen still opens. lastQuery holds latitude, placeName
            // longitude, keyword the name and sortOrder the vicinity.
            activity.searchText = ((String) activity.places.get(position)
                    .get("place_id")).toString();
            activity.lastQuery = ((String) activity.places.get(position).get("lat"))
                    .toString();
            activity.placeName = ((String) activity.places.get(position).get("lng"))
                    .toString();
            activity.keyword = ((String) activity.places.get(position).get("name"))
                    .toString();
            activity.sortOrder = ((String) activity.places.get(position).get("vicinity"))
                    .toString();
        } catch (Exception e) {

        }

        try{
            Intent i = new Intent(activity.getApplicationContext(),Spicy_PlaceDetailsActivity.class);
            i.putExtra("place_id", activity.searchText);
            i.putExtra("lat", activity.lastQuery);
            i.putExtra("lng", activity.placeName);
            i.putExtra("name", activity.keyword);
            i.putExtra("vicinity", activity.sortOrder);

            activity.startActivity(i);
        }catch(Exception e){

        }
    }
}
