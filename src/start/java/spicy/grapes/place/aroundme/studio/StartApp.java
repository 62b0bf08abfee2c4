package spicy.grapes.place.aroundme.studio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import spicy.grapes.place.aroundme.studio.utils.PlaceItem;
import standin.AppsServer;
import standin.PlacesServer;

/**
 * The README's start: the phone's part, with Robolectric as the phone. It starts the stand-in
 * servers, grants location and sets a fix, launches Splash_Activity, launches each activity that the
 * app starts in turn until the home screen is up, and prints what the home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static final double LATITUDE = 40.7128;
    static final double LONGITUDE = -74.0060;
    static PlacesServer places;
    static AppsServer apps;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the stand-in servers once, and runs the app's background tasks in turn. */
    static void servers() throws Exception {
        if (places == null) {
            places = new PlacesServer();
            apps = new AppsServer();
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The device's part: location permission granted and a fix on the GPS provider. */
    static void device() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        LocationManager locationManager = (LocationManager) application
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Creates the activity of intent, its service addresses pointed here, not yet started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> create(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        T activity = controller.get();
        if (activity instanceof Spicy_HomeActivity) {
            ((Spicy_HomeActivity) activity).allAppsUrl = apps.url() + "exit/allexit.php";
        } else if (activity instanceof Light_Treding_Activity) {
            ((Light_Treding_Activity) activity).allAppsUrl = apps.url() + "exit/allexit.php";
            ((Light_Treding_Activity) activity).trendingAppsUrl = apps.url()
                    + "trendingexit/trendingexit.php";
        } else if (activity instanceof Spicy_ListView_Avctivity) {
            ((Spicy_ListView_Avctivity) activity).placesUrl = places.url();
        } else if (activity instanceof Spicy_PlaceDetailsActivity) {
            ((Spicy_PlaceDetailsActivity) activity).placesUrl = places.url();
        }
        return controller;
    }

    /** Starts and shows the activity that create made. */
    static <T extends Activity> T launch(ActivityController<T> controller) {
        controller.setup();
        settle();
        return controller.get();
    }

    /** Creates, starts and shows the activity of intent, its service addresses pointed here. */
    static <T extends Activity> T launch(Intent intent) throws Exception {
        return launch(StartApp.<T>create(intent));
    }

    static <T extends Activity> T launch(Class<T> type) throws Exception {
        return launch(create(type));
    }

    static <T extends Activity> ActivityController<T> create(Class<T> type) throws Exception {
        return create(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity that the app started last, launched as the phone would; null when none. */
    static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : launch(intent);
    }

    /** Runs what the main thread has due now. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phone() throws Exception {
        servers();
        device();
        Activity screen = launch(Splash_Activity.class);
        while (screen != null && !(screen instanceof Spicy_HomeActivity)) {
            System.out.println("Started: " + screen.getClass().getSimpleName());
            screen = next();
        }
        Spicy_HomeActivity home = (Spicy_HomeActivity) screen;
        System.out.println("Home screen: " + home.getString(R.string.app_name));
        GridView grid = (GridView) home.findViewById(R.id.category_grid);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            cells.append(i % 6 == 0 ? "\n  " : ", ").append(home.placeTypes[i]).append(" (")
                    .append(home.getResources().getResourceEntryName((Integer) grid.getItemAtPosition(i)))
                    .append(")");
        }
        System.out.println(grid.getCount() + " category cells:" + cells);
        GridView picks = (GridView) home.findViewById(R.id.app_picks);
        System.out.println("App picks:");
        for (int i = 0; i < picks.getCount(); i++) {
            System.out.println("  " + ((PlaceItem) picks.getItemAtPosition(i)).getName());
        }
    }
}
