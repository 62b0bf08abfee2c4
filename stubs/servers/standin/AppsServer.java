// Stand-in for the maker's apps backend (a server of theirs, not to be had here), on 127.0.0.1.
// exit/allexit.php and trendingexit/trendingexit.php take a posted packagename and answer
// {"data": [{"AppName", "PkgName", "AppIcon"}, ...]} from the "all" or "trending" list of apps.json;
// icons/ serves the icons that those lists name, relative to this server.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class AppsServer extends StandInServer {
    private final JSONObject apps;

    public AppsServer() throws IOException, JSONException {
        apps = data("apps.json");
        server.createContext("/exit/allexit.php", exchange -> handle(exchange, "all"));
        server.createContext("/trendingexit/trendingexit.php", exchange -> handle(exchange, "trending"));
        server.createContext("/icons/", exchange -> {
            byte[] icon = resource(exchange.getRequestURI().getPath().substring(1));
            answer(exchange, icon == null ? 404 : 200, "image/png", icon == null ? new byte[0] : icon);
        });
        server.start();
    }

    private void handle(HttpExchange exchange, String list) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (!fields(body).containsKey("packagename")) {
                answer(exchange, 400, new JSONObject().put("error", "packagename is required"));
                return;
            }
            JSONArray data = new JSONArray();
            JSONArray entries = apps.getJSONArray(list);
            for (int i = 0; i < entries.length(); i++) {
                JSONObject app = new JSONObject(entries.getJSONObject(i).toString());
                data.put(app.put("AppIcon", url() + app.getString("AppIcon")));
            }
            answer(exchange, 200, new JSONObject().put("data", data));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
