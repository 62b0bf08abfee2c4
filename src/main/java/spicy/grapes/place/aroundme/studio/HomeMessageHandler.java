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
		// Message 0 shows the picked apps, but only when there are some; other codes are
		// ignored.
		switch (msg.what) {
		case 0:
			if (activity.randomItems.size() > 0) {
				activity.showPicks(activity.randomItems);
			}
			break;

		default:
			break;
		}
	}
}
