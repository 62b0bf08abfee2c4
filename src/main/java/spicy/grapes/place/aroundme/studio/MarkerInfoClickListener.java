package spicy.grapes.place.aroundme.studio;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Opens the details screen for the place whose stored coordinates match the LatLng taken from the
 * marker.
 */
class MarkerInfoClickListener implements GoogleMap.OnInfoWindowClickListener {
    final Spicy_ListView_Avctivity activity;

    MarkerInfoClickListener(Spicy_ListView_Avctivity activity){
        this.activity=activity;
    }
    @Override
    public void onInfoWindowClick(Marker marker) {
        LatLng place = marker.getPosition();
        Double clat = place.latitude;
        Double clng = place.longitude;

        // Matching compares strings, so the stored "lat" and "lng" must read exactly as
        // String.valueOf gives them. For example, "12.5" matches but "12.50" does not.
        for (int i = 0; i < activity.places.size(); i++) {
            if (((String) activity.places.get(i).get("lat")).toString().equals(String.valueOf(clat))
                    && ((String) activity.places.get(i).get("lng")).toString()
                    .equals(String.valueOf(clng))) {
                try {
                    activity.searchText = ((String) activity.places.get(i)
                            .get("place_id")).toString();
                    activity.lastQuery = ((String) activity.places.get(i).get("lat"))
                            .toString();
                    activity.placeName = ((String) activity.places.get(i).get("lng"))
                            .toString();
                    activity.keyword = ((String) activity.places.get(i).get("name"))
                            .toString();
                    activity.sortOrder = ((String) activity.places.get(i)
                            .get("vicinity")).toString();
                    break;
                } catch (Exception e) {

                }

            }
        }

        // With no match, the values from the previous selection are sent unchanged. lastQuery
        // carries the latitude and placeName the longitude.
        try {

            Intent i = new Intent(activity.getApplicationContext(),
                    Spicy_PlaceDetailsActivity.class);
            i.putExtra("place_id", activity.searchText);
            i.putExtra("lat", activity.lastQuery);
            i.putExtra("lng", activity.placeName);
            i.putExtra("name", activity.keyword);
            i.putExtra("vicinity", activity.sortOrder);

            activity.startActivity(i);

        } catch (Exception e) {

        }
    }
}
