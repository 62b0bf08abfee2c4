/*
 * Dials the phone number held in the details activity's phone field when the call button is
 * tapped, and drops any exception that starting the call throws.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClickListener implements View.OnClickListener {
    final Spicy_PlaceDetailsActivity activity;

    CallClickListener(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }
    /**
     * Dials the place's phone.
     */
    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + activity.phone)));
        } catch (Exception e) {

        }
    }
}
