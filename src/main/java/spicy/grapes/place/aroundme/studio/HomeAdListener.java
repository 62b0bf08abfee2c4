/*
 * When the home screen's ad closes, this refreshes the activity's coordinates from gpsTracker and
 * opens Spicy_ListView_Avctivity with the selected place type and those coordinates.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener {
    final Spicy_HomeActivity activity;

    HomeAdListener(Spicy_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        // Reading the tracker at close time sends the fix current when the user leaves the ad.
        activity.latitude = activity.gpsTracker.getLatitude();

        activity.longitude = activity.gpsTracker.getLongitude();

        Intent i = new Intent(activity.getApplicationContext(), Spicy_ListView_Avctivity.class);

        // selectedPosition must be a valid index into placeTypes.
        i.putExtra("web", activity.placeTypes[activity.selectedPosition]);
        // The extras are keyed web, lat and lon; a reader has to use these same keys.
        i.putExtra("lat", activity.latitude);
        i.putExtra("lon", activity.longitude);
        activity.startActivity(i);
    }

    @Override
    public void onAdLoaded() {
    }

}
