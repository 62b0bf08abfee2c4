package spicy.grapes.place.aroundme.studio;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import spicy.grapes.place.aroundme.studio.utils.DetailsParser;

/**
 * Parses the place details JSON in the background, then fills the details screen on the main
 * thread.
 */
class DetailsParseTask extends AsyncTask {
    final Spicy_PlaceDetailsActivity activity;
    JSONObject json;

    DetailsParseTask(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }

    /**
     * Only jsonPlaces[0] is read. Returns null on invalid JSON or parser failure.
     */
    protected HashMap showDetails(String... jsonPlaces) {
        HashMap places = null;
        DetailsParser placesParser = new DetailsParser();

        try {
            json = new JSONObject(jsonPlaces[0]);

            places = placesParser.parse(json);

        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }
        return places;
    }

    /**
     * With a null map, every read block throws on its own, so the activity fields keep their
     * earlier values and the views are filled from those.
     */
    protected void populateAdapter(HashMap places) {

        try {
            activity.placeName = (String) places.get("name");
            String icon = (String) places.get("icon");
            String vicinity = (String) places.get("vicinity");
        } catch (Exception e) {

        }
        try {
            String lat = (String) places.get("lat");
            String lng = (String) places.get("lng");
        } catch (Exception e) {

        }
        // The names differ from the contents: lastSearch holds the address and lastQuery the
        // phone. Other listeners on this activity read them the same way.
        try {
            activity.lastSearch = (String) places.get("formatted_address");
            activity.lastQuery = (String) places.get("formatted_phone");

        } catch (Exception e) {

        }
        // adUnitId holds the website, placeId the rating, pendingText the international number and
        // placeTypeName the url.
        try {
            activity.adUnitId = (String) places.get("website");
            activity.placeId = (String) places.get("rating");

            activity.pendingText = (String) places.get("international_phone_number");
            activity.placeTypeName = (String) places.get("url");
        } catch (Exception e) {

        }
        // Each view is set in its own try, so one failing view does not stop the rest.
        try {
            activity.nameView.setText(activity.placeName);
        } catch (Exception e) {

        }
        try {
            activity.addressView
                    .setText(new StringBuilder("Address : ").append(activity.lastSearch)
                            .toString());
        } catch (Exception e) {

        }
        try {
            activity.phoneView
                    .setText(new StringBuilder("Phone No : ").append(activity.lastQuery)
                            .toString());
        } catch (Exception e) {

        }
        try {
            activity.websiteView
                    .setText(new StringBuilder("Website : ").append(activity.adUnitId)
                            .toString());
        } catch (Exception e) {

        }
        // "-NA-" marks a missing value. The web and call buttons are only hidden here, never shown
        // again.
        try {
            if (activity.adUnitId.equals("-NA-")) {
                activity.webButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        try {
            if (activity.lastQuery.equals("-NA-")) {
                activity.callButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        try {
            activity.ratingView
                    .setText(new StringBuilder("Rating : ").append(activity.placeId)
                            .toString());

        } catch (Exception e) {

        }
        try {
            activity.internationalPhoneView
                    .setText(new StringBuilder("International Phone No : ")
                            .append(activity.pendingText).toString());

        } catch (Exception e) {

        }
        try {
            activity.urlView
                    .setText(new StringBuilder("Url : ").append(activity.placeTypeName)
                            .toString());

        } catch (Exception e) {

        }
    }

    @Override
    protected Object doInBackground(Object... jsonObject) {
        return showDetails((String[]) jsonObject);

    }

    @Override
    protected void onPostExecute(Object result) {
        populateAdapter((HashMap) result);
    }
}
