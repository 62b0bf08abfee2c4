package spicy.grapes.place.aroundme.studio.utils;

import android.location.Location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import spicy.grapes.place.aroundme.studio.Spicy_HomeActivity;

/**
 * Reads a Places Nearby Search answer into one map a place: name, vicinity, place_id, lat and lng
 * (as String.valueOf gives the doubles), and km and mi, the distance from the home screen's
 * position with two decimals.
 */
public class PlacesParser {

	public List<HashMap<String, String>> parse(JSONObject json) throws JSONException {
		JSONArray results = json.getJSONArray("results");
		List<HashMap<String, String>> places = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < results.length(); i++) {
			JSONObject result = results.getJSONObject(i);
			JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
			double lat = location.getDouble("lat");
			double lng = location.getDouble("lng");
			float[] metres = new float[1];
			Location.distanceBetween(Spicy_HomeActivity.latitude, Spicy_HomeActivity.longitude,
					lat, lng, metres);

			HashMap<String, String> place = new HashMap<String, String>();
			place.put("name", result.optString("name", "-NA-"));
			place.put("vicinity", result.optString("vicinity", "-NA-"));
			place.put("place_id", result.getString("place_id"));
			place.put("lat", String.valueOf(lat));
			place.put("lng", String.valueOf(lng));
			place.put("km", String.format(Locale.US, "%.2f", metres[0] / 1000));
			place.put("mi", String.format(Locale.US, "%.2f", metres[0] / 1609.344));
			places.add(place);
		}
		return places;
	}
}
