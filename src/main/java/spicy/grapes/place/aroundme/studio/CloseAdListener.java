/*
 * Ad listener bound to a Spicy_ListView_Avctivity that finishes that activity once the ad is
 * closed, while a successful or failed load does nothing.
 */
package spicy.grapes.place.aroundme.studio;

import com.google.android.gms.ads.AdListener;

class CloseAdListener extends AdListener {
    final Spicy_ListView_Avctivity activity;

    CloseAdListener(Spicy_ListView_Avctivity activity){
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
