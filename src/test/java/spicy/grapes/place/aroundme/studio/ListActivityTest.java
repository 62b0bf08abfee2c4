/*
 * Tests the places list screen. `list()` opens it directly with a category in `"web"` and the
 * `StartApp` coordinates, `row()` renders one adapter row to read its text, and `assertDetailsOf`
 * checks the intent that a row or marker tap starts. The list, radius spinner, map tab and back
 * behaviour run against the prepared servers. The parser and comparator tests work on plain JSON
 * and maps. Distances are measured from the static home coordinates, so `setUp` and the parser
 * test assign them before anything is parsed.
 */
package spicy.grapes.place.aroundme.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import spicy.grapes.place.aroundme.studio.utils.PlacesParser;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    @Before
    public void setUp() throws Exception {
        StartApp.servers();
        StartApp.device();
        // `list()` skips the home screen, so the static coordinates that distances are measured
        // from are set here instead.
        Spicy_HomeActivity.latitude = StartApp.LATITUDE;
        Spicy_HomeActivity.longitude = StartApp.LONGITUDE;
    }

    static Spicy_ListView_Avctivity list(String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Spicy_ListView_Avctivity.class)
                .putExtra("web", type).putExtra("lat", StartApp.LATITUDE)
                .putExtra("lon", StartApp.LONGITUDE);
        return StartApp.launch(intent);
    }

    /**
     * `getView` with a null convert view inflates a fresh row on each call, so the text read
     * depends only on the position.
     */
    static String row(Spicy_ListView_Avctivity list, int position, int id) {
        ListAdapter adapter = list.placeListView.getAdapter();
        return ((TextView) adapter.getView(position, null, list.placeListView).findViewById(id))
                .getText().toString();
    }

    /**
     * `lat` and `lng` travel as strings, and `parseDouble` throws on anything that is not numeric,
     * so these lines check the format without pinning the values.
     */
    static void assertDetailsOf(String placeId, String name) {
        Intent details = SplashActivityTest.nextStarted();
        assertEquals(Spicy_PlaceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(placeId, details.getStringExtra("place_id"));
        assertEquals(name, details.getStringExtra("name"));
        Double.parseDouble(details.getStringExtra("lat"));
        Double.parseDouble(details.getStringExtra("lng"));
        assertTrue(details.getStringExtra("vicinity").endsWith(", New York"));
    }

    @Test
    public void aCategoryTapListsItsPlacesNearestFirst() throws Exception {
        StartApp.launch(Splash_Activity.class);
        HomeActivityTest.tap((Spicy_HomeActivity) StartApp.next(), 14);
        Spicy_ListView_Avctivity list = (Spicy_ListView_Avctivity) StartApp.next();
        assertEquals(3, list.places.size());
        assertEquals("Corner Cafe", row(list, 0, R.id.name));
        assertEquals("Harbour Coffee", row(list, 1, R.id.name));
        assertEquals("Late Bean", row(list, 2, R.id.name));
        assertEquals("0.44 KM", row(list, 0, R.id.distance));
        assertEquals(View.GONE, list.noPlaceView.getVisibility());
    }

    @Test
    public void noPlaceOfTheTypeShowsTheNoPlaceView() throws Exception {
        assertEquals(View.VISIBLE, list("zoo").noPlaceView.getVisibility());
    }

    @Test
    public void pickingARadiusSearchesAgain() throws Exception {
        Spicy_ListView_Avctivity list = list("cafe");
        list.radiusSpinner.setSelection(0);
        StartApp.settle();
        assertEquals("2000", list.radius);
        assertEquals(2, list.places.size());
        list.radiusSpinner.setSelection(2);
        StartApp.settle();
        assertEquals("10000", list.radius);
        assertEquals(4, list.places.size());
    }

    @Test
    public void theMapTabPutsAMarkerPerPlaceAndItsInfoWindowOpensDetails() throws Exception {
        Spicy_ListView_Avctivity list = list("cafe");
        list.mapButton.performClick();
        assertEquals(View.VISIBLE, list.mapLayout.getVisibility());
        GoogleMap map = list.googleMap;
        assertEquals(3, map.markers.size());
        assertEquals(StartApp.LATITUDE, map.cameraTarget.latitude, 0);
        assertEquals(12.0f, map.zoom, 0);
        assertEquals("Late Bean : 301 Canal Street, New York", map.markers.get(2).getTitle());
        map.tapInfoWindow(map.markers.get(2));
        assertDetailsOf("p-cafe-3", "Late Bean");

        list.listButton.performClick();
        assertEquals(View.VISIBLE, list.listLayout.getVisibility());
        assertEquals(View.GONE, list.mapLayout.getVisibility());
    }

    @Test
    public void tappingARowOpensItsDetails() throws Exception {
        Spicy_ListView_Avctivity list = list("cafe");
        list.placeListView.performItemClick(null, 1, 0);
        assertDetailsOf("p-cafe-2", "Harbour Coffee");
    }

    @Test
    public void backShowsTheAdAndClosesTheList() throws Exception {
        Spicy_ListView_Avctivity list = list("cafe");
        assertTrue(list.interstitialAd.isLoaded());
        list.onBackPressed();
        assertEquals(false, list.interstitialAd.isLoaded());
        assertTrue(list.isFinishing());
    }

    @Test
    public void parserGivesDistancesFromHomeAndCoordinatesAsStringValueOf() throws Exception {
        Spicy_HomeActivity.latitude = 0;
        Spicy_HomeActivity.longitude = 0;
        List<HashMap<String, String>> places = new PlacesParser().parse(new JSONObject(
                "{\"results\": [{\"name\": \"A\", \"place_id\": \"a\","
                        + " \"geometry\": {\"location\": {\"lat\": 1, \"lng\": 0}}}]}"));
        HashMap<String, String> place = places.get(0);
        assertEquals("1.0", place.get("lat"));
        assertEquals("0.0", place.get("lng"));
        assertEquals("110.57", place.get("km"));
        assertEquals("68.71", place.get("mi"));
        assertEquals("-NA-", place.get("vicinity"));
        assertEquals(0, new PlacesParser().parse(new JSONObject("{\"results\": []}")).size());
    }

    @Test
    public void comparatorOrdersByKmAndTiesWhatItCannotRead() throws Exception {
        DistanceComparator comparator = new DistanceComparator(list("zoo"));
        HashMap<String, String> near = new HashMap<String, String>();
        near.put("km", "2.5");
        HashMap<String, String> far = new HashMap<String, String>();
        far.put("km", "10.0");
        assertTrue(comparator.compare(near, far) < 0);
        assertTrue(comparator.compare(far, near) > 0);
        assertEquals(0, comparator.compare(near, new HashMap<String, String>()));
    }
}
