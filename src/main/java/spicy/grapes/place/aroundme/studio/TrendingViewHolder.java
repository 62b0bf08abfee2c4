/*
 * Holds the three views of one trending row so getView can skip repeated findViewById calls.
 */
package spicy.grapes.place.aroundme.studio;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TrendingViewHolder {
    ImageView logo;
    TextView name;
    LinearLayout layout;
}
