package spicy.grapes.place.aroundme.studio;

import android.os.Handler;
import android.os.Message;

class HomeMessageHandler extends Handler {
	final Spicy_HomeActivity activity;

	HomeMessageHandler(Spicy_HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Message 0 redraws the places on the map, but only when the list is not empty; other
		// codes are ignored.
		switch (msg.what) {
		case 0:
			if (activity.randomItems.size() > 0) {
				activity.showLocation(activity.randomItems);
			}
			break;

		default:
			break;
		}
	}
}
