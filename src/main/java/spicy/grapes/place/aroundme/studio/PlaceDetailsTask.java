/*
 * Downloads a place's details in the background while a blocking progress dialog shows, then hands
 * the raw text to DetailsParseTask. The URL is the first execute argument; the downloaded string,
 * or null, reaches showResult, which closes the dialog and starts the parse.
 */
package spicy.grapes.place.aroundme.studio;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

class PlaceDetailsTask extends AsyncTask {
    final Spicy_PlaceDetailsActivity activity;
    private ProgressDialog progressDialog;

    PlaceDetailsTask(Spicy_PlaceDetailsActivity host) {
        activity = host;
    }

    /**
     * Stays null when the download throws, and that null is then passed on to parsing.
     */
    String result = null;

    protected void onPreExecute() {
        try {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please Wait..");
            progressDialog.setMessage("Loading...");
            // Not cancelable, so the user cannot close it before the download ends.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {

        }
    }

    protected String fetchDetails(String... params) {
        try {
            result = activity.downloadUrl(params[0]);
        } catch (Exception e) {
            Log.d("Background Task", e.toString());
        }
        return result;
    }

    protected void showResult(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        DetailsParseTask parseTask = new DetailsParseTask(activity);
        // The parse runs as a second task, chained from the main thread after this one completes.
        parseTask.execute(new String[]{result});
    }

    protected Object doInBackground(Object[] varArray) {
        return fetchDetails((String[]) varArray);
    }

    protected void onPostExecute(Object obj) {
        showResult((String) obj);
    }
}
