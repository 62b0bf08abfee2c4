/*
 * Runnable that moves from the splash activity to the home activity, but only while the activity's
 * adStarted flag is still set.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;

class DelayedHomeNavigation implements Runnable {
    final SplashAdListener adListener;

    DelayedHomeNavigation(SplashAdListener listener) {
        adListener = listener;
    }

    public void run() {
        if (adListener.activity.adStarted) {
            Intent intent = new Intent(adListener.activity, Spicy_HomeActivity.class);
            // Clearing the flag first makes the other paths that check adStarted skip, so home is
            // opened once.
            adListener.activity.adStarted = false;
            adListener.activity.startActivity(intent);
            adListener.activity.finish();
        }
    }
}
