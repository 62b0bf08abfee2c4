/*
 * Dialog button handler that opens the system location source settings screen through the activity
 * held by its CategoryClickListener parent; no exception is caught here.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsListener implements
        android.content.DialogInterface.OnClickListener {
    final CategoryClickListener parent;

    LocationSettingsListener(CategoryClickListener parent){
        this.parent=parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.startActivity(new Intent(
                "android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
