package spicy.grapes.place.aroundme.studio;

import android.view.View;

class YesClickListener implements View.OnClickListener {
    final Light_Treding_Activity activity;

    YesClickListener(Light_Treding_Activity host) {
        activity = host;
    }

    public void onClick(View view) {
        // Closes the app the way the screen's Back does.
        activity.onBackPressed();
    }
}
