/*
 * First stage of loading the place list: shows a progress dialog, downloads the given URL through
 * the activity's downloadUrl off the main thread, then dismisses the dialog and hands the
 * downloaded text to a new PlacesParseTask.
 */
package spicy.grapes.place.aroundme.studio;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

class LoadPlacesTask extends AsyncTask {
    private ProgressDialog dialog;
    /**
     * Downloaded body; it stays null when the download throws, and that null is still passed on to
     * the parser.
     */
    String result = null;

    final Spicy_ListView_Avctivity activity;

    LoadPlacesTask(Spicy_ListView_Avctivity activity){
        this.activity=activity;
    }

    protected String fetchPlaces(String... url) {
        try {

            result = activity.downloadUrl(url[0]);

        } catch (Exception e) {
            Log.d("Background Task", e.toString());
        }
        return result;

    }

    @Override
    protected void onPreExecute() {
        try {
            super.onPreExecute();
            dialog = new ProgressDialog(activity);
            dialog.setTitle("Please Wait..");
            dialog.setMessage("Loading Places...");
            // Not cancelable, so the user cannot dismiss it with back while loading.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {

        }

    }

    protected void handleResult(String result) {
        try {
            super.onPostExecute(result);

            dialog.dismiss();

            PlacesParseTask parserTask = new PlacesParseTask(activity);

            parserTask.execute(new String[]{result});

        } catch (Exception e) {

        }

    }

    @Override
    protected Object doInBackground(Object... url) {
        return fetchPlaces((String[]) url);

    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

}
