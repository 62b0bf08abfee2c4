/*
 * Click listener that opens the home activity from the trending screen and finishes that screen,
 * so Back does not return to it.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;
import android.view.View;

class HomeButtonListener implements View.OnClickListener {
    final Light_Treding_Activity activity;

    HomeButtonListener(Light_Treding_Activity host) {
        activity = host;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), Spicy_HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
