/*
 * Info-window click handler for the details screen's map: it looks up the tapped marker's id in
 * the activity's extras and opens another details screen with that value as the reference extra.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MapMarkerClickListener implements GoogleMap.OnInfoWindowClickListener {
    final Spicy_PlaceDetailsActivity activity;

    MapMarkerClickListener(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onInfoWindowClick(Marker marker) {
        Intent i = new Intent(activity.getBaseContext(), Spicy_PlaceDetailsActivity.class);
        i.putExtra("reference",(String) activity.extras.get(marker.getId()));
        activity.startActivity(i);
    }
}
