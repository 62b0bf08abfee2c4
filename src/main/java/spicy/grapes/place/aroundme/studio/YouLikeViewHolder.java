/*
 * Keeps the four views of one you-like row, including its install button, so recycled rows avoid
 * new lookups.
 */
package spicy.grapes.place.aroundme.studio;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class YouLikeViewHolder {
    ImageView logo;
    TextView name;
    Button installButton;
    RelativeLayout layout;
}
