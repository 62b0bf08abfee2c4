// Stand-in for the Google Places web service (a Google server, not to be had here), on 127.0.0.1.
// Nearby Search (nearbysearch/json: location, radius in metres, types) answers the places of
// places.json of that type within the radius; Details (details/json: placeid) answers that place,
// or NOT_FOUND. The answers take the service's JSON shape; the key is not checked.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

public final class PlacesServer extends StandInServer {
    private final JSONArray places;

    public PlacesServer() throws IOException, JSONException {
        places = data("places.json").getJSONArray("places");
        // The contexts sit at the root, while the real service serves these paths under
        // /maps/api/place/, so a client must use url() as its whole base, not just its host.
        server.createContext("/nearbysearch/json", exchange -> handle(exchange, true));
        server.createContext("/details/json", exchange -> handle(exchange, false));
        server.start();
    }

    private void handle(HttpExchange exchange, boolean nearby) throws IOException {
        Map<String, String> query = fields(exchange.getRequestURI().getRawQuery());
        try {
            answer(exchange, 200, nearby ? nearby(query) : details(query.get("placeid")));
        } catch (RuntimeException | JSONException e) {
            answer(exchange, 200, "application/json", "{\"status\": \"INVALID_REQUEST\"}".getBytes());
        }
    }

    private JSONObject nearby(Map<String, String> query) throws JSONException {
        String[] location = query.get("location").split(",");
        double lat = Double.parseDouble(location[0]);
        double lng = Double.parseDouble(location[1]);
        double radius = Double.parseDouble(query.get("radius"));
        String type = query.get("types");

        JSONArray results = new JSONArray();
        // Every match comes back on one page in file order; the real Nearby Search ranks its
        // results, caps a page at 20 and gives a next_page_token for the rest.
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            boolean ofType = type == null || place.getJSONArray("types").toString().contains('"' + type + '"');
            if (ofType && metres(lat, lng, place.getDouble("lat"), place.getDouble("lng")) <= radius) {
                results.put(new JSONObject().put("name", place.getString("name"))
                        .put("vicinity", place.getString("vicinity"))
                        .put("place_id", place.getString("place_id"))
                        .put("types", place.getJSONArray("types"))
                        .put("geometry", geometry(place)));
            }
        }
        return new JSONObject().put("results", results)
                .put("status", results.length() > 0 ? "OK" : "ZERO_RESULTS");
    }

    private JSONObject details(String placeId) throws JSONException {
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            if (place.getString("place_id").equals(placeId)) {
                JSONObject result = new JSONObject(place.toString());
                result.remove("lat");
                result.remove("lng");
                return new JSONObject().put("result", result.put("geometry", geometry(place)))
                        .put("status", "OK");
            }
        }
        return new JSONObject().put("status", "NOT_FOUND");
    }

    private static JSONObject geometry(JSONObject place) throws JSONException {
        return new JSONObject().put("location",
                new JSONObject().put("lat", place.getDouble("lat")).put("lng", place.getDouble("lng")));
    }

    /** Great-circle distance on a sphere of the Earth's mean radius. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }
}
