/*
 * Background task for the details screen: doInBackground parses the first string argument as JSON
 * through DetailsParser into a map, and onPostExecute copies that map's values into the activity's
 * fields and text views on the UI thread. The fields are written before any view reads them, so
 * the views and the later -NA- checks see this result. Each step sits in its own try block, so one
 * failing lookup or view does not stop the rest.
 */
package spicy.grapes.place.aroundme.studio;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import spicy.grapes.place.aroundme.studio.utils.DetailsParser;

class DetailsParseTask extends AsyncTask {
    final Spicy_PlaceDetailsActivity activity;
    /**
     * Last parsed JSON object; it is kept after parsing but not read again in this class.
     */
    JSONObject json;

    DetailsParseTask(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }

    /**
     * Returns null when the string is not valid JSON or the parser throws, and the error is only
     * logged.
     */
    protected HashMap parseDetails(String... jsonPlaces) {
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
     * With a null map each get throws, the catch blocks swallow it, and the fields keep their
     * earlier values, so the views show those values after their prefixes.
     */
    protected void fillViews(HashMap places) {

        try {
            activity.placeName = (String) places.get("name");
        } catch (Exception e) {

        }
        try {
            activity.address = (String) places.get("formatted_address");
            activity.phone = (String) places.get("formatted_phone");

        } catch (Exception e) {

        }
        // placeTypeName holds the url.
        try {
            activity.website = (String) places.get("website");
            activity.rating = (String) places.get("rating");

            activity.internationalPhone = (String) places.get("international_phone_number");
            activity.placeTypeName = (String) places.get("url");
        } catch (Exception e) {

        }
        try {
            activity.nameView.setText(activity.placeName);
        } catch (Exception e) {

        }
        try {
            // StringBuilder.append writes a null field as the text null, giving for example
            // Address : null.
            activity.addressView
                    .setText(new StringBuilder("Address : ").append(activity.address)
                            .toString());
        } catch (Exception e) {

        }
        try {
            activity.phoneView
                    .setText(new StringBuilder("Phone No : ").append(activity.phone)
                            .toString());
        } catch (Exception e) {

        }
        try {
            activity.websiteView
                    .setText(new StringBuilder("Website : ").append(activity.website)
                            .toString());
        } catch (Exception e) {

        }
        // A null website makes equals throw, which skips the hide, so the button stays visible.
        try {
            if (activity.website.equals("-NA-")) {
                activity.webButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        try {
            if (activity.phone.equals("-NA-")) {
                activity.callButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        try {
            activity.ratingView
                    .setText(new StringBuilder("Rating : ").append(activity.rating)
                            .toString());

        } catch (Exception e) {

        }
        try {
            activity.internationalPhoneView
                    .setText(new StringBuilder("International Phone No : ")
                            .append(activity.internationalPhone).toString());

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
        return parseDetails((String[]) jsonObject);

    }

    @Override
    protected void onPostExecute(Object result) {
        fillViews((HashMap) result);
    }
}
