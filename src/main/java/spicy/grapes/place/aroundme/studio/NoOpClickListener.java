/*
 * Dialog button listener whose onClick does nothing, so pressing that button only lets the dialog
 * close.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	final Spicy_HomeActivity activity;

	NoOpClickListener(Spicy_HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// NO OP
	}
}
