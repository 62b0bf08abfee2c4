/*
 * Holds one icon row's image and name views so recycled rows skip the lookups.
 */
package spicy.grapes.place.aroundme.studio;

import android.widget.ImageView;
import android.widget.TextView;

class IconViewHolder {
    ImageView icon;
    TextView name;
}
