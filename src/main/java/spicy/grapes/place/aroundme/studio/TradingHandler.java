package spicy.grapes.place.aroundme.studio;

import android.os.Handler;
import android.os.Message;

class TradingHandler extends Handler {
    final Light_Treding_Activity activity;

    TradingHandler(Light_Treding_Activity activity){
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        // 0 shows the pending apps and 1 fills the trending grid. Each does nothing for an empty
        // list, and other codes are ignored.
        switch (msg.what) {
            case 0:

                if(activity.pendingApps.size()>0) {
                    activity.showData(activity.pendingApps);
                }

                break;
            case 1:
                if(activity.cachedApps.size()>0) {
                    activity.populateTrendingGrid(activity.cachedApps);
                }
                break;
        }
    }
}
