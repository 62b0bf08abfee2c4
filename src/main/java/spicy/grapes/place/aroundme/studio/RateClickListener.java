package spicy.grapes.place.aroundme.studio;

/**
 * Opens this app's own store page.
 */
class RateClickListener extends StorePageClickListener {
    RateClickListener(Light_Treding_Activity host) {
        super(host, host.getPackageName());
    }
}
