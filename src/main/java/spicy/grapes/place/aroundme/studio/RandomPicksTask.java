/*
 * Background task for the home screen that fills randomItems and randomIndexes from placeItems and
 * signals the activity's handler with what 0 on success or 99 on any exception. The handler
 * message, not onPostExecute, carries the result to the UI; the pre and post hooks only call their
 * super versions.
 */
package spicy.grapes.place.aroundme.studio;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import spicy.grapes.place.aroundme.studio.utils.PlaceItem;

/**
 * Loads place items off the main thread, picks up to three at random, then reports through the
 * activity's handler.
 */
class RandomPicksTask extends AsyncTask<Void, Void, Void> {
    final Spicy_HomeActivity activity;

    RandomPicksTask(Spicy_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {

            activity.loadPlaceItems();

            // With no items, the two lists are not rebuilt and keep whatever they held, yet
            // message 0 is still sent.
            if (activity.placeItems.size() > 0) {


                Random rand = new Random();

                activity.randomItems = new ArrayList(3);

                activity.randomIndexes = new ArrayList(3);

                // pick up to three distinct random items
                for (int i = 0; i < Math.min(3, activity.placeItems.size()); i++) {
                    // Redrawing until an unused index appears keeps picks distinct; with 2 items
                    // the loop runs twice and takes both in random order.
                    int j;
                    do {
                        j = rand.nextInt(activity.placeItems.size());
                    } while (activity.randomIndexes.contains(j));
                    activity.randomIndexes.add(j);

                    PlaceItem pi = (PlaceItem) (activity.placeItems.get(j));
                    activity.randomItems.add(pi);

                }
            }
            activity.handler.sendMessage(activity.handler.obtainMessage(0));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(99));

        }

        return null;
    }

    protected void finishTask(Void i) {
        super.onPostExecute(i);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishTask(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
