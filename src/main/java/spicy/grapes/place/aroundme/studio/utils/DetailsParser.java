package spicy.grapes.place.aroundme.studio.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Reads a Places Details answer into one map. A value that the answer does not give is "-NA-".
 * The phone number is kept under "formatted_phone".
 */
public class DetailsParser {

	public HashMap<String, String> parse(JSONObject json) throws JSONException {
		JSONObject result = json.getJSONObject("result");
		JSONObject geometry = result.optJSONObject("geometry");
		JSONObject location = geometry == null ? null : geometry.optJSONObject("location");
		if (location == null) {
			location = new JSONObject();
		}

		HashMap<String, String> place = new HashMap<String, String>();
		for (String key : new String[] { "name", "icon", "vicinity", "formatted_address",
				"website", "rating", "international_phone_number", "url" }) {
			place.put(key, value(result, key));
		}
		place.put("formatted_phone", value(result, "formatted_phone_number"));
		place.put("lat", value(location, "lat"));
		place.put("lng", value(location, "lng"));
		return place;
	}

	private static String value(JSONObject json, String key) {
		return json.isNull(key) ? "-NA-" : json.optString(key);
	}
}
