/*
 * Background task that fills the trending screen's random picks. doInBackground forwards to
 * loadItems, which fetches the trending apps into the activity, draws up to six distinct entries
 * into trendingPicks with their source positions in trendingPickIndexes, and then sends message 1
 * to the activity's handler on success or 99 on any exception. The lists live on the activity, so
 * the handler reads them after the message arrives.
 */
package spicy.grapes.place.aroundme.studio;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import spicy.grapes.place.aroundme.studio.utils.PlaceItem;

class LoadTrendingTask extends AsyncTask {
    final Light_Treding_Activity activity;

    LoadTrendingTask(Light_Treding_Activity host) {
        activity = host;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void loadItems(Void[] params) {
        try {
            activity.fetchTrendingApps();
            if (activity.trendingApps.size() > 0) {
                Random rand = new Random();
                // New lists on each run; when trendingApps is empty they are not rebuilt and the
                // earlier ones stay.
                activity.trendingPicks = new ArrayList<>(6);
                activity.trendingPickIndexes = new ArrayList<>(6);
                // Pick up to 6 distinct random items
                int count = Math.min(6, activity.trendingApps.size());
                // For example, 10 trending apps give 6 picks and 4 give all 4 in random order;
                // count never exceeding the size keeps the redraw loop finite.
                for (int i = 0; i < count; i++) {
                    int index = rand.nextInt(activity.trendingApps.size());
                    // On a repeated index, i is decremented and that
                    // pick is drawn again.
                    if (!activity.trendingPickIndexes.contains(index)) {
                        activity.trendingPickIndexes.add(index);
                        PlaceItem placeItem = (PlaceItem) activity.trendingApps
                                .get(index);
                        activity.trendingPicks.add(placeItem);
                    } else {
                        i--;
                    }
                }
            }
            // Message 1 is sent even when no items were found.
            activity.handler.sendMessage(activity.handler
                    .obtainMessage(1));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler
                    .obtainMessage(99));
        }
        return null;
    }

    protected void finishLoad(Void result) {
        super.onPostExecute(result);
    }

    protected Object doInBackground(Object[] varArray) {
        return loadItems((Void[]) varArray);
    }

    /**
     * Calls through to finishLoad, which only runs the superclass step.
     */
    protected void onPostExecute(Object obj) {
        finishLoad((Void) obj);
    }
}
