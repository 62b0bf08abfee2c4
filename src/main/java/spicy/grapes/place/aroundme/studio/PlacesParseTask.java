/*
 * Second stage of loading places: parses the downloaded JSON into a list through PlacesParser off
 * the main thread, then stores the list as the activity's places and refreshes its views.
 */
package spicy.grapes.place.aroundme.studio;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import org.json.JSONObject;

import spicy.grapes.place.aroundme.studio.utils.PlacesParser;

class PlacesParseTask extends AsyncTask {

    final Spicy_ListView_Avctivity activity;
    JSONObject json;
    PlacesParseTask(Spicy_ListView_Avctivity activity){
        this.activity=activity;
    }

    /**
     * Bad or null JSON is logged and yields null, which then replaces places, so the list adapter
     * shows zero rows.
     */
    protected List showPlaces(String... jsonPlaces) {
        List nearPlaces = null;
        PlacesParser placesParser = new PlacesParser();

        try {
            json = new JSONObject(jsonPlaces[0]);

            nearPlaces = placesParser.parse(json);

        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }
        return nearPlaces;
    }

    protected void populateAdapter(List list) {

        try{
            activity.places = list;

            activity.updatePlaceViews();
        }catch(Exception e){

        }
    }
    @Override
    protected Object doInBackground(Object... jsonObject) {
        return showPlaces((String[]) jsonObject);

    }

    @Override
    protected void onPostExecute(Object result) {
        populateAdapter((List) result);
    }
}
