package spicy.grapes.place.aroundme.studio;

import android.content.Intent;

class MapMarkerClickListener implements com.google.android.gms.maps.ab {
    final Spicy_PlaceDetailsActivity activity;

    MapMarkerClickListener(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }
    /**
     * Reopens the details screen with the extras entry keyed by a value from the marker, passed as
     * "reference".
     */
    @Override
    public void a(com.google.android.gms.maps.model.i marker) {
        Intent i = new Intent(activity.getBaseContext(), Spicy_PlaceDetailsActivity.class);
        i.putExtra("reference",(String) activity.extras.get(marker.b()));
        activity.startActivity(i);
    }
}
