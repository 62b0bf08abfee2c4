/*
 * Ad listener bound to a Spicy_PlaceDetailsActivity: closing the ad finishes that activity, while
 * a successful or failed load does nothing here.
 */
package spicy.grapes.place.aroundme.studio;

import com.google.android.gms.ads.AdListener;

class CloseDetailsAdListener extends AdListener {
    final Spicy_PlaceDetailsActivity activity;

    CloseDetailsAdListener(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
    }
}
