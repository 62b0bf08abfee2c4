/*
 * Checks the place details screen and DetailsParser under Robolectric. setUp starts the servers
 * through StartApp, grants the permissions and sets a GPS fix. lateBean launches the details
 * screen straight from an intent. cornerCafe reaches it from the first row of the cafe list, as a
 * user would. The click helper taps a view and returns the intent that the tap started, and each
 * check reads that intent or the screen's text views.
 */
package spicy.grapes.place.aroundme.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import spicy.grapes.place.aroundme.studio.utils.DetailsParser;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    @Before
    public void setUp() throws Exception {
        // servers also makes AsyncTasks run at once on the calling thread, so the fetched details
        // are on screen by the time launch returns.
        StartApp.servers();
        StartApp.device();
        // Only the details screen is launched, so the home screen never sets this static position;
        // the directions check expects saddr=40.7128,-74.006 from these values.
        Spicy_HomeActivity.latitude = StartApp.LATITUDE;
        Spicy_HomeActivity.longitude = StartApp.LONGITUDE;
    }

    /** The details of Late Bean, a place with no phone and no website. */
    static Spicy_PlaceDetailsActivity lateBean() throws Exception {
        // The extras are the ones a list row passes; the place_id p-cafe-3 is fetched from the
        // places server, which gives no phone and no website for it.
        return StartApp.launch(new Intent(RuntimeEnvironment.getApplication(),
                Spicy_PlaceDetailsActivity.class).putExtra("place_id", "p-cafe-3")
                .putExtra("lat", "40.7448").putExtra("lng", "-73.996")
                .putExtra("name", "Late Bean").putExtra("vicinity", "301 Canal Street, New York"));
    }

    static Spicy_PlaceDetailsActivity cornerCafe() throws Exception {
        Spicy_ListView_Avctivity list = ListActivityTest.list("cafe");
        // Tapping row 0 makes the list screen start the details screen, and next launches that
        // started intent with its placesUrl set to the places server.
        list.placeListView.performItemClick(null, 0, 0);
        return (Spicy_PlaceDetailsActivity) StartApp.next();
    }

    static String text(Spicy_PlaceDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    static Intent click(Spicy_PlaceDetailsActivity details, int id) {
        details.findViewById(id).performClick();
        // The returned intent is the one the tap started; the assertions below read its action,
        // data and extras.
        return SplashActivityTest.nextStarted();
    }

    @Test
    public void aPlaceFromTheListShowsItsMarkerAndFetchedDetails() throws Exception {
        Spicy_PlaceDetailsActivity details = cornerCafe();
        // The marker comes from the place's own lat and lng (40.7168, -74.006), not from the
        // device fix.
        Marker marker = details.map.markers.get(0);
        assertEquals("Corner Cafe", marker.getTitle());
        assertEquals(40.7168, marker.getPosition().latitude, 0);
        assertEquals(-74.006, marker.getPosition().longitude, 0);
        assertEquals("Corner Cafe", text(details, R.id.name));
        // Each field is shown with its label prefix, and the text after the prefix is the parser's
        // value.
        assertEquals("Address : 12 Pine Street, New York, NY, USA", text(details, R.id.address));
        assertEquals("Phone No : (212) 555-0101", text(details, R.id.phone));
        assertEquals("Website : https://corner-cafe.example", text(details, R.id.website));
        assertEquals("Rating : 4.5", text(details, R.id.rating));
        assertEquals("International Phone No : +1 212-555-0101", text(details, R.id.internationalphone));
        assertEquals("Url : https://maps.example/?cid=p-cafe-1", text(details, R.id.url));
        assertEquals(View.VISIBLE, details.callButton.getVisibility());
    }

    @Test
    public void theButtonsCallBrowseRouteContactAndShare() throws Exception {
        Spicy_PlaceDetailsActivity details = cornerCafe();
        Intent call = click(details, R.id.call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call uses the formatted phone, not the international one.
        assertEquals("tel:(212) 555-0101", call.getData().toString());
        assertEquals("https://corner-cafe.example", click(details, R.id.web).getData().toString());
        // saddr is the home position and daddr is the place's position, both as comma-separated
        // latitude and longitude.
        assertEquals("http://maps.google.com/maps?saddr=40.7128,-74.006&daddr=40.7168,-74.006",
                click(details, R.id.direction).getData().toString());

        Intent contact = click(details, R.id.contact);
        assertEquals(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, contact.getAction());
        assertEquals("tel:(212) 555-0101", contact.getData().toString());
        assertEquals("Corner Cafe", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("12 Pine Street, New York, NY, USA",
                contact.getStringExtra(ContactsContract.Intents.Insert.POSTAL));

        // The share tap starts a chooser, so the intent that carries the text is the one inside
        // its EXTRA_INTENT.
        Intent share = click(details, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Corner Cafe\n12 Pine Street, New York, NY, USA\nPh no:(212) 555-0101\n"
                + "https://corner-cafe.example", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aPlaceWithoutPhoneOrWebsiteShowsNaAndHidesThoseButtons() throws Exception {
        Spicy_PlaceDetailsActivity details = lateBean();
        // DetailsParser puts -NA- in place of a missing value, and the screen shows it after the
        // label and hides the buttons that would use it.
        assertEquals("Phone No : -NA-", text(details, R.id.phone));
        assertEquals("Website : -NA-", text(details, R.id.website));
        assertEquals(View.GONE, details.callButton.getVisibility());
        assertEquals(View.GONE, details.webButton.getVisibility());
        details.contactButton.performClick();
        assertEquals("Phone number not avilable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeniedCallPermissionAsksAgainOnOkAndClosesOnCancel() throws Exception {
        // CALL_PHONE is denied before launch, so the details screen asks for it with request code
        // 102.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        Spicy_PlaceDetailsActivity details = lateBean();
        ShadowActivity.PermissionsRequest first = shadowOf(details).getLastRequestedPermission();
        assertEquals(102, first.requestCode);
        // With the rationale flag set, a denied result shows the explanation dialog rather than
        // doing nothing.
        shadowOf(details.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.CALL_PHONE, true);
        String[] call = { Manifest.permission.CALL_PHONE };
        // -1 is PackageManager.PERMISSION_DENIED.
        details.onRequestPermissionsResult(102, call, new int[] { -1 });
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Call Permission required for this app", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        // OK asks again, which shows as a new request object, and the screen stays open.
        assertNotSame(first, shadowOf(details).getLastRequestedPermission());
        assertFalse(details.isFinishing());

        // A second denial shows the dialog again; this time Cancel finishes the screen.
        details.onRequestPermissionsResult(102, call, new int[] { -1 });
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)
                .performClick();
        StartApp.settle();
        assertTrue(details.isFinishing());
    }

    @Test
    public void backShowsTheExitAdAndClosingItFinishes() throws Exception {
        Spicy_PlaceDetailsActivity details = lateBean();
        // The exit interstitial is loaded by the time launch returns; Back shows it, which clears
        // isLoaded, and the screen then finishes.
        assertTrue(details.exitInterstitial.isLoaded());
        details.onBackPressed();
        assertFalse(details.exitInterstitial.isLoaded());
        assertTrue(details.isFinishing());
    }

    @Test
    public void detailsParserMarksMissingAndNullValuesNa() throws Exception {
        // formatted_phone_number is stored as formatted_phone, the number 4 comes back as the
        // string "4", and both the null website and the absent formatted_address become -NA-.
        HashMap<String, String> place = new DetailsParser().parse(new JSONObject(
                "{\"result\": {\"name\": \"A\", \"formatted_phone_number\": \"1\", \"website\": null,"
                        + " \"rating\": 4, \"geometry\": {\"location\": {\"lat\": 1.5, \"lng\": 2}}}}"));
        assertEquals("A", place.get("name"));
        assertEquals("1", place.get("formatted_phone"));
        assertEquals("4", place.get("rating"));
        assertEquals("1.5", place.get("lat"));
        assertEquals("-NA-", place.get("website"));
        assertEquals("-NA-", place.get("formatted_address"));
        // A result with no geometry yields -NA- for lat rather than an exception.
        assertEquals("-NA-", new DetailsParser().parse(new JSONObject("{\"result\": {}}")).get("lat"));
    }
}
