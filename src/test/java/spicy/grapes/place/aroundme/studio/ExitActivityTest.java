/*
 * Checks the exit screen under Robolectric against the apps server that StartApp starts. The
 * checks cover the you-like list without this app's own package, the trending grid, a trending
 * request that fails, store links from rows and from Rate, Yes ending the process, and the alert
 * shown without a network. Each check launches the screen through StartApp, so its URLs point at
 * the local server.
 */
package spicy.grapes.place.aroundme.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Process;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.Permission;
import java.util.HashSet;
import java.util.Set;

import spicy.grapes.place.aroundme.studio.utils.PlaceItem;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    @Before
    public void setUp() throws Exception {
        StartApp.servers();
    }

    static Light_Treding_Activity exit() throws Exception {
        return StartApp.launch(Light_Treding_Activity.class);
    }

    @Test
    public void itListsTheOtherAppsAndUpToSixTrendingOnes() throws Exception {
        Light_Treding_Activity exit = exit();
        ListView youLike = (ListView) exit.findViewById(R.id.nice_list);
        // The list shows five apps with distinct packages, none of them this app's own.
        assertEquals(5, youLike.getCount());
        Set<String> packages = new HashSet<String>();
        for (int i = 0; i < youLike.getCount(); i++) {
            packages.add(((PlaceItem) youLike.getItemAtPosition(i)).getPackageName());
        }
        assertEquals(5, packages.size());
        assertFalse(packages.contains(exit.getPackageName()));
        // The trending grid shows six apps.
        assertEquals(6, ((GridView) exit.findViewById(R.id.treding_gridlist)).getCount());
    }

    @Test
    public void aFailedTrendingRequestShowsNoTrendingApps() throws Exception {
        ActivityController<Light_Treding_Activity> controller = StartApp.create(Light_Treding_Activity.class);
        // A port is bound and then released, so nothing listens on it and the trending request is
        // refused. The you-like list still fills, and the grid gets no adapter.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        controller.get().trendingAppsUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        Light_Treding_Activity exit = StartApp.launch(controller);
        assertEquals(5, ((ListView) exit.findViewById(R.id.nice_list)).getCount());
        assertNull(((GridView) exit.findViewById(R.id.treding_gridlist)).getAdapter());
    }

    @Test
    public void tappingAnAppOrRateOpensItsStorePage() throws Exception {
        Light_Treding_Activity exit = exit();
        ListView youLike = (ListView) exit.findViewById(R.id.nice_list);
        PlaceItem app = (PlaceItem) youLike.getItemAtPosition(2);
        // getView builds a fresh row for position 2, and the listener on its layout opens that
        // row's package.
        youLike.getAdapter().getView(2, null, youLike).findViewById(R.id.youlike_lay).performClick();
        assertEquals("market://details?id=" + app.getPackageName(),
                SplashActivityTest.nextStarted().getData().toString());

        GridView trending = (GridView) exit.findViewById(R.id.treding_gridlist);
        app = (PlaceItem) trending.getItemAtPosition(4);
        trending.getAdapter().getView(4, null, trending).findViewById(R.id.treding_lay).performClick();
        assertEquals("market://details?id=" + app.getPackageName(),
                SplashActivityTest.nextStarted().getData().toString());

        // Rate opens the store page of this app's own package.
        exit.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=spicy.grapes.place.aroundme.studio",
                SplashActivityTest.nextStarted().getData().toString());
    }

    @Test
    public void yesClosesTheAppAsBackDoes() throws Exception {
        Light_Treding_Activity exit = exit();
        SecurityManager before = System.getSecurityManager();
        // The security manager turns System.exit into an exception so the test JVM keeps running;
        // its empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.findViewById(R.id.btnYes).performClick();
            fail();
        } catch (SecurityException e) {
            // The message shows that Yes exits with status 0, after the screen finishes and kills
            // its process.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The earlier manager is restored even when the click does not exit.
            System.setSecurityManager(before);
        }
        assertTrue(exit.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void withoutAConnectionOnlyTheAlertShowsAndOkClosesIt() throws Exception {
        // With no active network the screen only shows its alert and loads no lists.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        Light_Treding_Activity exit = exit();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        assertNull(((ListView) exit.findViewById(R.id.nice_list)).getAdapter());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal after OK runs on the main looper, so settle runs it before the check.
        StartApp.settle();
        assertFalse(alert.isShowing());
    }
}
