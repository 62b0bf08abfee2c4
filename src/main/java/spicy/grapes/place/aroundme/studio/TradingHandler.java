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
        // 0 shows the shuffled apps and 1 fills the trending grid. Each does nothing for an empty
        // list, and other codes are ignored.
        switch (msg.what) {
            case 0:

                if(activity.shuffledApps.size()>0) {
                    activity.populateAppList(activity.shuffledApps);
                }

                break;
            case 1:
                if(activity.trendingPicks.size()>0) {
                    activity.populateTrendingGrid(activity.trendingPicks);
                }
                break;
        }
    }
}
