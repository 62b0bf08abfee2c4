/*
 * Dialog click listener whose handler is empty, so a click adds no action of its own; the activity
 * it holds is not read.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.DialogInterface;

class EmptyDialogListener implements android.content.DialogInterface.OnClickListener {
    final Spicy_ListView_Avctivity activity;

    EmptyDialogListener(Spicy_ListView_Avctivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
