/*
 * Row view cache for PlaceListAdapter holding the name, address and distance text views.
 */
package spicy.grapes.place.aroundme.studio;

import android.widget.TextView;

class PlaceViewHolder {
    final PlaceListAdapter adapter;
    TextView name;
    TextView address;
    TextView distance;

    PlaceViewHolder(PlaceListAdapter adapter) {
        this.adapter = adapter;
    }
}
