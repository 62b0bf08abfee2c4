/*
 * Ad listener for Spicy_PlaceDetailsActivity that turns a finished load into showing the
 * activity's firstInterstitial, while the closed and failed callbacks are left empty.
 */
package spicy.grapes.place.aroundme.studio;

import com.google.android.gms.ads.AdListener;

class DetailsAdListener extends AdListener {
    final Spicy_PlaceDetailsActivity activity;

    DetailsAdListener(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * Acts on load only if showExitAd is set at that moment.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if(activity.showExitAd) {
            activity.firstInterstitial.show();
        }
    }
}
