/*
 * Item click handler for the place list: it copies the tapped row's place_id, lat, lng, name and
 * vicinity from the activity's places list into the activity, then opens the details screen with
 * those values as extras.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {
    final Spicy_ListView_Avctivity activity;

    PlaceItemClickListener(Spicy_ListView_Avctivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // showAd is cleared on every tap, before any lookup can fail.
        activity.showAd=false;
        // position indexes activity.places directly; PlaceListAdapter fills row n from list index
        // n, so the two stay aligned.
        try {
            // A missing key makes toString throw. The fields after it keep their previous
            // values, but the screen still opens.
            activity.placeId = activity.places.get(position)
                    .get("place_id").toString();
            activity.placeLat = activity.places.get(position).get("lat")
                    .toString();
            activity.placeLng = activity.places.get(position).get("lng")
                    .toString();
            activity.placeName = activity.places.get(position).get("name")
                    .toString();
            activity.placeVicinity = activity.places.get(position).get("vicinity")
                    .toString();
        } catch (Exception e) {

        }

        try{
            Intent i = new Intent(activity.getApplicationContext(),Spicy_PlaceDetailsActivity.class);
            i.putExtra("place_id", activity.placeId);
            i.putExtra("lat", activity.placeLat);
            i.putExtra("lng", activity.placeLng);
            i.putExtra("name", activity.placeName);
            i.putExtra("vicinity", activity.placeVicinity);

            activity.startActivity(i);
        }catch(Exception e){

        }
    }
}
