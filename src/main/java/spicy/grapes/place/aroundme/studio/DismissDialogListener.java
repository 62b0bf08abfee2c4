/*
 * Button listener that closes the AlertDialog supplied at construction when any of its buttons is
 * clicked.
 */
package spicy.grapes.place.aroundme.studio;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Light_Treding_Activity activity;
    private final AlertDialog dialog;

    DismissDialogListener(Light_Treding_Activity host, AlertDialog dialog1) {
        activity = host;
        dialog = dialog1;
    }

    public void onClick(DialogInterface clickedDialog, int which) {
        // Closes the stored dialog, not clickedDialog, so the instance passed to the constructor
        // is the one that goes away.
        dialog.dismiss();
    }
}
