/*
 * Drives the splash screen's interstitial ad: it shows the ad once loaded, opens the home activity
 * when the ad closes, and after a failed load waits three seconds before the same move. Each path
 * checks and clears adStarted, so home opens at most once.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final Splash_Activity activity;

    SplashAdListener(Splash_Activity host) {
        activity = host;
    }

    public void onAdFailedToLoad(int n) {
        // The Handler uses the calling thread's looper; after 3000 ms it runs
        // DelayedHomeNavigation.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedHomeNavigation(this), 3000);
    }

    public void onAdLoaded() {
        if (activity.interstitialAd.isLoaded()) {
            // The ad is shown only while adStarted is set, so an ad that loads after navigation is
            // not shown.
            if (activity.adStarted) {
                activity.interstitialAd.show();
            }
        }
    }

    public void onAdClosed() {
        if (activity.adStarted) {
            Intent intent = new Intent(activity,
                    Spicy_HomeActivity.class);
            activity.adStarted = false;
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
