/*
 * Background task that loads every app into the activity and builds a randomly ordered copy of
 * them. loadItems, reached through doInBackground, calls fetchAllApps, fills shuffledApps and
 * shuffledIndexes in matching order, then posts message 0 to the activity's handler, or 99 if
 * anything throws. Both lists belong to the activity and are rebuilt on each run where allApps is
 * not empty.
 */
package spicy.grapes.place.aroundme.studio;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import spicy.grapes.place.aroundme.studio.utils.PlaceItem;

class LoadYouLikeTask extends AsyncTask {

    final Light_Treding_Activity activity;

    LoadYouLikeTask(Light_Treding_Activity host) {
        activity = host;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void loadItems(Void[] params) {
        try {
            activity.fetchAllApps();
            if (activity.allApps.size() > 0) {
                Random rand = new Random();
                activity.shuffledApps = new ArrayList<>(
                        activity.allApps.size());
                activity.shuffledIndexes = new ArrayList<>(
                        activity.allApps.size());
                // Repeats are redrawn, so shuffledIndexes ends as a random order of every index. For
                // example, a size of 3 could give 2, 0, 1.
                for (int i = 0; i < activity.allApps.size(); i++) {
                    // Each draw is checked against shuffledIndexes, so the last slots can take
                    // many tries as fewer unused indexes remain.
                    int index = rand.nextInt(activity.allApps
                            .size());
                    if (!activity.shuffledIndexes.contains(index)) {
                        activity.shuffledIndexes.add(index);
                        PlaceItem placeItem = (PlaceItem) activity.allApps
                                .get(index);
                        activity.shuffledApps.add(placeItem);
                    } else {
                        i--;
                    }

                }
            }
            // Message 0 tells this result apart from the trending task's message 1 on the same
            // handler; it is sent even for an empty list.
            activity.handler.sendMessage(activity.handler
                    .obtainMessage(0));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler
                    .obtainMessage(99));
        }
        return null;
    }

    /**
     * Does nothing beyond the superclass step.
     */
    protected void finishLoad(Void result) {
        super.onPostExecute(result);
    }

    protected Object doInBackground(Object[] varArray) {
        return loadItems((Void[]) varArray);
    }

    protected void onPostExecute(Object obj) {
        finishLoad((Void) obj);
    }
}
