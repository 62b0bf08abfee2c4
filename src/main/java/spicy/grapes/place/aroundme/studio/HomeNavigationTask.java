/*
 * Runnable that leaves the splash screen for the home activity if adStarted is still true, holding
 * the splash activity directly.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;

class HomeNavigationTask implements Runnable {
    final Splash_Activity activity;

    HomeNavigationTask(Splash_Activity actHome) {
        activity = actHome;
    }

    public void run() {
        if (activity.adStarted) {
            Intent intent = new Intent(activity,
                    Spicy_HomeActivity.class);
            // Reset before starting so the ad-closed and delayed paths then find the flag false
            // and do not open home again.
            activity.adStarted = false;
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
