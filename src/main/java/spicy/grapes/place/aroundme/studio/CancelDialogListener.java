/*
 * Dialog button listener whose only action is to cancel the dialog that delivered the click,
 * whichever button was pressed.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final Splash_Activity activity;

    CancelDialogListener(Splash_Activity host) {
        activity = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
