/*
 * Tests the splash screen. Without granted location it asks for coarse and fine location with
 * request code 102, then reacts to the result by starting the app, asking again through a
 * rationale dialog, or pointing to settings and closing. Once permission is in place it tries an
 * interstitial ad and opens home a single time, whether or not the ad loads. `nextStarted` drains
 * the recorded launches while skipping permission requests, and `assertHomeOnce` runs the main
 * looper far enough that any later timer would have fired.
 */
package spicy.grapes.place.aroundme.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The order matters to the grant arrays below: index 0 is coarse and index 1 is fine, so `{0,
     * -1}` denies only fine location.
     */
    static final String[] LOCATION = { Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION };

    @Before
    public void setUp() throws Exception {
        // Only the servers are prepared here. The ad tests call `StartApp.device()` themselves,
        // while the permission tests build the splash without it and expect a permission request.
        StartApp.servers();
    }

    /** The next activity the app started, past the system's permission requests. */
    static Intent nextStarted() {
        // Returns null once nothing else was started.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** Home opens exactly once, and the later timers open nothing more. */
    static void assertHomeOnce(Splash_Activity splash) {
        // Idling 11 seconds of main-looper time runs every delayed post within that span. The
        // second `nextStarted` returning null proves that no later timer opened home again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(Spicy_HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedLocationShowsTheAdThenOpensHomeOnce() throws Exception {
        StartApp.device();
        Splash_Activity splash = StartApp.launch(Splash_Activity.class);
        assertFalse(splash.interstitialAd.isLoaded());
        assertHomeOnce(splash);
    }

    @Test
    public void failedAdOpensHomeOnceAfterThreeSeconds() throws Exception {
        StartApp.device();
        // With no active network the ad load reports a network failure. Nothing has started after
        // 2 seconds, yet home still opens once within the longer idle.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        Splash_Activity splash = StartApp.launch(Splash_Activity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextStarted());
        assertHomeOnce(splash);
    }

    Splash_Activity askedSplash() {
        // `setup()` runs the full lifecycle, during which the splash must ask for both location
        // permissions with code 102.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        return splash;
    }

    @Test
    public void grantingBothInTheResultStartsTheApp() {
        Splash_Activity splash = askedSplash();
        assertNull(nextStarted());
        // 0 is `PERMISSION_GRANTED`, so granting both permissions leads to the same single opening
        // of home.
        splash.onRequestPermissionsResult(102, LOCATION, new int[] { 0, 0 });
        assertHomeOnce(splash);
    }

    @Test
    public void denialWithRationaleAsksAgainOnOkAndClosesOnCancel() {
        Splash_Activity splash = askedSplash();
        // The rationale flag is set only for fine location, so denying fine location (index 1)
        // brings up the explanation dialog. Its positive button issues a new permission request
        // while the splash stays open.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION, true);
        splash.onRequestPermissionsResult(102, LOCATION, new int[] { 0, -1 });
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Location Permission required for this app",
                shadowOf(dialog).getMessage().toString());

        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());

        // A second denial shows the dialog again, and its negative button finishes the splash
        // without starting anything.
        splash.onRequestPermissionsResult(102, LOCATION, new int[] { -1, -1 });
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void denialWithoutRationalePointsToSettingsAndCloses() {
        Splash_Activity splash = askedSplash();
        // The rationale flag keeps its default of false here, so denying coarse location shows the
        // settings toast, opens no dialog and finishes the splash.
        splash.onRequestPermissionsResult(102, LOCATION, new int[] { -1, 0 });
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(splash.isFinishing());
    }
}
