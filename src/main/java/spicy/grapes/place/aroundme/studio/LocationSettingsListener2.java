/*
 * Dialog button listener that sends the user to the system location settings screen and marks the
 * splash activity as ready to continue.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener2 implements DialogInterface.OnClickListener {
    final Splash_Activity activity;

    LocationSettingsListener2(Splash_Activity host) {
        activity = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // retryCount is passed as the request code, so the result comes back under its value at
        // click time.
        activity.startActivityForResult(new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                activity.retryCount);
        activity.startupReady = true;
    }
}
