/*
 * Handler for the details screen's dialog: the positive button goes on to the activity's
 * call-permission check, the negative one finishes the activity.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.DialogInterface;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final Spicy_PlaceDetailsActivity activity;

    ExitDialogListener(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as a neutral one, matches neither case and does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.checkCallPermission();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                activity.finish();
                break;
        }
    }
}
