/*
 * Dialog button handler that cancels the dialog it was clicked in; the CategoryClickListener it
 * holds is not used here.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.DialogInterface;

class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final CategoryClickListener parent;

    DialogCancelListener(CategoryClickListener parent){
        this.parent=parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
