/*
 * Drives the home screen under Robolectric. Each test prepares the device, launches the activity,
 * taps grid cells or dialog buttons, and then reads the intents the app started to see where it
 * went. The `tap` and `assertListFor` helpers are shared with `ListActivityTest`.
 * `SplashActivityTest.nextStarted` supplies the next intent and skips permission-request launches,
 * so only the app's own navigation is compared. Ads, connectivity and location are set through
 * shadowed system services before launch, because the activity reads them while it starts.
 */
package spicy.grapes.place.aroundme.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import spicy.grapes.place.aroundme.studio.utils.PlaceItem;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Every test starts from `StartApp.servers()` and `StartApp.device()`. The tests below then
     * change only the shadowed services they care about, such as location providers or the active
     * network.
     */
    @Before
    public void setUp() throws Exception {
        StartApp.servers();
        StartApp.device();
    }

    /**
     * `performItemClick` gets a null view and id 0, so the grid's click handler has only the
     * position to act on. `StartApp.settle()` follows so that callers can read the click's effects
     * right away.
     */
    static void tap(Spicy_HomeActivity home, int position) {
        GridView grid = (GridView) home.findViewById(R.id.category_grid);
        grid.performItemClick(null, position, 0);
        StartApp.settle();
    }

    /**
     * The -1 defaults make a missing extra fail the check, and the delta of 0 demands exact
     * coordinates. For example, a tap on cell 14 expects `"cafe"` in `"web"` together with the
     * `StartApp` latitude and longitude.
     */
    static void assertListFor(String type, double lat, double lon) {
        Intent list = SplashActivityTest.nextStarted();
        assertEquals(Spicy_ListView_Avctivity.class.getName(), list.getComponent().getClassName());
        assertEquals(type, list.getStringExtra("web"));
        assertEquals(lat, list.getDoubleExtra("lat", -1), 0);
        assertEquals(lon, list.getDoubleExtra("lon", -1), 0);
    }

    /**
     * Walks the whole path from the splash screen: the category grid holds 96 cells, and cell 14
     * must open the list for `"cafe"` at the `StartApp` coordinates.
     */
    @Test
    public void theSplashLeadsHomeWhereATapOpensTheListOfThatCell() throws Exception {
        StartApp.launch(Splash_Activity.class);
        Spicy_HomeActivity home = (Spicy_HomeActivity) StartApp.next();
        assertEquals(96, ((GridView) home.findViewById(R.id.category_grid)).getCount());
        tap(home, 14);
        assertListFor("cafe", StartApp.LATITUDE, StartApp.LONGITUDE);
    }

    /**
     * Collecting the package names in a `HashSet` proves the three picks are distinct, and the
     * last check proves the app never offers itself.
     */
    @Test
    public void threeOfTheBackendsOtherAppsShowBelowTheGrid() throws Exception {
        Spicy_HomeActivity home = StartApp.launch(Spicy_HomeActivity.class);
        GridView picks = (GridView) home.findViewById(R.id.app_picks);
        assertEquals(3, picks.getCount());
        Set<String> packages = new HashSet<String>();
        for (int i = 0; i < 3; i++) {
            packages.add(((PlaceItem) picks.getItemAtPosition(i)).getPackageName());
        }
        assertEquals(3, packages.size());
        assertTrue(!packages.contains(home.getPackageName()));
    }

    @Test
    public void withOneOtherAppOnlyThatOneShows() throws Exception {
        // Builds a backend answer in the `{"data": [...]}` shape with a single app and an empty
        // icon path.
        byte[] one = "{\"data\":[{\"AppName\":\"Bus Times\",\"PkgName\":\"com.example.bustimes\",\"AppIcon\":\"\"}]}"
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free loopback port, which is read back through
        // `getAddress().getPort()` when the URL is built.
        HttpServer backend = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backend.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, one.length);
            exchange.getResponseBody().write(one);
            exchange.close();
        });
        backend.start();
        try {
            ActivityController<Spicy_HomeActivity> controller = StartApp.create(Spicy_HomeActivity.class);
            // `allAppsUrl` is replaced between create and launch, so the fetch made during launch
            // reaches this one-app server instead of the default address.
            controller.get().allAppsUrl = "http://127.0.0.1:" + backend.getAddress().getPort() + "/";
            // A single daemon thread runs the activity's `AsyncTask` work through
            // `ShadowPausedAsyncTask.overrideExecutor`, and a stuck request cannot keep the JVM
            // alive.
            ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task);
                thread.setDaemon(true);
                return thread;
            });
            ShadowPausedAsyncTask.overrideExecutor(worker);
            Spicy_HomeActivity home = StartApp.launch(controller);
            // `shutdown` plus `awaitTermination` waits up to 10 seconds for the fetch to finish,
            // and the assertion fails if it does not. `settle` then lets the result reach the
            // `app_picks` grid.
            worker.shutdown();
            assertTrue(worker.awaitTermination(10, TimeUnit.SECONDS));
            StartApp.settle();
            GridView picks = (GridView) home.findViewById(R.id.app_picks);
            assertEquals(1, picks.getCount());
            assertEquals("com.example.bustimes", ((PlaceItem) picks.getItemAtPosition(0)).getPackageName());
        } finally {
            // Stopping in `finally` frees the port even when an assertion above fails.
            backend.stop(0);
        }
    }

    /**
     * With GPS and network providers both disabled, a cell tap starts nothing and shows "Location
     * not found" instead. Its positive button opens the system location-source settings.
     */
    @Test
    public void withoutAFixOrProviderTheLocationDialogLeadsToSettings() throws Exception {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Spicy_HomeActivity home = StartApp.launch(Spicy_HomeActivity.class);
        tap(home, 3);
        assertNull(SplashActivityTest.nextStarted());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Location not found", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS",
                SplashActivityTest.nextStarted().getAction());
    }

    /**
     * A new `Location` has latitude and longitude 0, so this checks that a zero position is still
     * used. The ad loads at launch because a connection exists. Tapping cell 49 shows the ad, and
     * `show()` clears the loaded flag and reports it closed. The list for `"hospital"` at 0,0 then
     * opens.
     */
    @Test
    public void aFixAtZeroShowsTheAdThenOpensTheTappedCell() throws Exception {
        Location zero = new Location(LocationManager.GPS_PROVIDER);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, zero);
        Spicy_HomeActivity home = StartApp.launch(Spicy_HomeActivity.class);
        assertTrue(home.interstitialAd.isLoaded());
        tap(home, 49);
        assertListFor("hospital", 0, 0);
        assertEquals(false, home.interstitialAd.isLoaded());
    }

    @Test
    public void withoutAConnectionTheErrorAlertShows() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        Spicy_HomeActivity home = StartApp.launch(Spicy_HomeActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Internet Connection Error", shadowOf(dialog).getTitle().toString());
        assertEquals(0, ((GridView) home.findViewById(R.id.app_picks)).getCount());
    }

    @Test
    public void backOpensTheExitScreenWhoseNoComesBackHome() throws Exception {
        // Back finishes home and opens `Light_Treding_Activity`. Its `btnNo` closes that screen
        // and starts home again.
        Spicy_HomeActivity home = StartApp.launch(Spicy_HomeActivity.class);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Light_Treding_Activity exit = (Light_Treding_Activity) StartApp.next();
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Spicy_HomeActivity.class.getName(),
                SplashActivityTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void resourceIdsAgreeWithTheGivenConstants() {
        assertEquals(StringResources.google_full_id, R.string.google_full_id);
        assertEquals(StringResources.app_name, R.string.app_name);
        assertEquals(ResourceIds.place_type, R.array.place_type);
        assertNotEquals(0, R.drawable.icon128);
    }
}
