/*
 * Opens the details activity's website field as a link when the web button is tapped, and drops
 * any exception that startActivity throws, such as when no app handles it.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class WebClickListener implements View.OnClickListener {
    final Spicy_PlaceDetailsActivity activity;

    WebClickListener(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }
    /**
     * Opens the place's website.
     */
    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.website)));
        } catch (Exception e) {

        }
    }
}
