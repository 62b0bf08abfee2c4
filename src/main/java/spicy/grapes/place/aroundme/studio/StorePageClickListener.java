/*
 * Holds the click handling shared by listeners that open a store page: a subclass passes an
 * activity and a package name, and a tap starts a market details view for that package.
 */
package spicy.grapes.place.aroundme.studio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of one app's package.
 */
class StorePageClickListener implements View.OnClickListener {
    final Activity activity;
    final String packageName;

    StorePageClickListener(Activity host, String packageName) {
        activity = host;
        this.packageName = packageName;
    }

    public void onClick(View view) {
        try {
            // When no installed app handles the market link, startActivity throws and the empty
            // catch ignores it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {

        }
    }
}
