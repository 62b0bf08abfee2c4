/*
 * Info-window click handler for the list screen's map. It finds the place whose stored lat and lng
 * strings equal the marker's position, copies that place's id, coordinates, name and vicinity into
 * the activity, and opens the details screen with them as extras.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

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

        // Matching is by exact string: String.valueOf(12.97) gives 12.97, so a stored 12.970 would
        // not match. The first full match wins.
        for (int i = 0; i < activity.places.size(); i++) {
            if (activity.places.get(i).get("lat").equals(String.valueOf(clat))
                    && activity.places.get(i).get("lng")
                    .equals(String.valueOf(clng))) {
                // If a field of the matched place is missing, toString throws before break, so the
                // loop goes on searching later places.
                try {
                    activity.placeId = activity.places.get(i)
                            .get("place_id").toString();
                    activity.placeLat = activity.places.get(i).get("lat")
                            .toString();
                    activity.placeLng = activity.places.get(i).get("lng")
                            .toString();
                    activity.placeName = activity.places.get(i).get("name")
                            .toString();
                    activity.placeVicinity = activity.places.get(i)
                            .get("vicinity").toString();
                    break;
                } catch (Exception e) {

                }

            }
        }

        // With no match, the values from the previous selection are sent unchanged.
        try {

            // The extras are keyed place_id, lat, lng, name and vicinity.
            Intent i = new Intent(activity.getApplicationContext(),
                    Spicy_PlaceDetailsActivity.class);
            i.putExtra("place_id", activity.placeId);
            i.putExtra("lat", activity.placeLat);
            i.putExtra("lng", activity.placeLng);
            i.putExtra("name", activity.placeName);
            i.putExtra("vicinity", activity.placeVicinity);

            activity.startActivity(i);

        } catch (Exception e) {

        }
    }
}
