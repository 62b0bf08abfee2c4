/*
 * Handles the splash dialog's two buttons: positive re-runs the activity's location permission
 * check, negative closes the activity, and any other button does nothing.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.DialogInterface;

class DialogChoiceListener implements DialogInterface.OnClickListener {
    final Splash_Activity activity;

    DialogChoiceListener(Splash_Activity host) {
        activity = host;
    }

    public void onClick(DialogInterface dialog, int i) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.checkLocationPermissions();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                // Requests a garbage collection before finishing, which the runtime treats only as
                // a hint.
                System.gc();
                activity.finish();
                break;
        }
    }
}
