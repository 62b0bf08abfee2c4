package spicy.grapes.place.aroundme.studio;

import spicy.grapes.place.aroundme.studio.utils.PlaceItem;

/**
 * Opens the store page of the app in the adapter's row at position.
 */
class TrendingClickListener extends StorePageClickListener {
    TrendingClickListener(TrendingAdapter adapter, int position) {
        super(adapter.activity, ((PlaceItem) adapter.items.get(position)).getPackageName());
    }
}
