/*
 * Opens a Google Maps directions URL from the home screen's stored coordinates to the details
 * screen's place coordinates.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DirectionsClickListener implements View.OnClickListener {
    final Spicy_PlaceDetailsActivity activity;

    DirectionsClickListener(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        try {
            // Both points go in as latitude,longitude pairs, for example
            // saddr=12.9,77.6&daddr=13.0,77.7; a failure to start the view intent is swallowed.
            Intent directionsIntent = new Intent(
                    android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?saddr="
                            + Spicy_HomeActivity.latitude + "," + Spicy_HomeActivity.longitude + "&daddr=" + activity.latitudeValue + "," +
                            activity.longitudeValue));
            activity.startActivity(directionsIntent);

        } catch (Exception e) {

        }

    }
}
