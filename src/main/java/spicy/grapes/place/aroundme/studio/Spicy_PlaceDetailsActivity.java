/*
 * Shows one place on a map together with its details. onCreate reads the extras place_id, lat,
 * lng, name and vicinity, sets the map type from the "maps" preference, and drops a marker at the
 * place. It then wires the five buttons to their listener classes and starts PlaceDetailsTask with
 * the details URL. downloadUrl fetches a response body as one string, and MyAsketchResponse passes
 * that string on to ParserTask, which fills the text views from the first parsed entry. A banner
 * and two interstitials are loaded up front, and the exit interstitial is shown on back press. On
 * API 23 and above, CALL_PHONE is requested at start.
 */
package spicy.grapes.place.aroundme.studio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONObject;

import spicy.grapes.place.aroundme.studio.utils.PlacesParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Spicy_PlaceDetailsActivity extends FragmentActivity {
	TextView nameView;
	TextView addressView;
	TextView phoneView;
	TextView websiteView;
	TextView ratingView;
	TextView internationalPhoneView;
	TextView urlView;
	/**
	 * Raw lat and lng extras as strings; onCreate parses them into latitudeValue and
	 * longitudeValue.
	 */
	String latitudeText;
	String longitude;
	String placeName;
	String vicinity, rating;
	/**
	 * These stay null when parsing fails, which matters where onCreate unboxes them for the
	 * marker.
	 */
	Double latitudeValue , longitudeValue ; 
	ImageView directionButton, contactButton, shareButton, callButton,
			webButton;
	HashMap extras = new HashMap();
	GoogleMap map;
	/**
	 * Request code for the CALL_PHONE request; onRequestPermissionsResult drops results that carry
	 * any other code.
	 */
	private static final int REQUEST_CALL_PERMISSION = 102;
	String placeTypeName;
	String phone, address, shareText, detailsText;
	String website, internationalPhone;
	// Places web service address; a run may point it elsewhere before onCreate
	String placesUrl = "https://maps.googleapis.com/maps/api/place/";
	Context context;
	SharedPreferences prefs;
	/**
	 * Read from the maps preference: 0 normal, 1 hybrid, 2 satellite, 3 terrain; any other value
	 * leaves the map's own type.
	 */
	int mapType; 

	
	// internet 

	String downloadUrl(String strUrl) throws IOException {
		// Assigned only after the whole body has been read, so a failure anywhere in the try
		// returns an empty string. Only closing the stream in finally can still throw IOException
		// to the caller.
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);

			// Creating an http connection to communicate with url
			urlConnection = (HttpURLConnection) url.openConnection();

			// Connecting to url
			urlConnection.connect();

			// Reading data from url
			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";
			// readLine strips line breaks, so the lines are joined end to end with nothing between
			// them.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

			data = sb.toString();

			br.close();

		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream != null) {
				iStream.close();
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return data;
	}

	// dialog box for Permission

	private void showDialog(Context context, String msg,
			DialogInterface.OnClickListener taskToExecute) {
		// Both buttons share taskToExecute, which tells them apart by the which argument it
		// receives.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setMessage(msg)
				.setPositiveButton("OK", taskToExecute)
				.setNegativeButton("Cancel", taskToExecute).create().show();
	}

  
	// Initialize AD Mob
	InterstitialAd firstInterstitial;
	InterstitialAd exitInterstitial;
	private void initAds() {
		// The banner request is sent at once. The two interstitials below load in the background
		// with the same ad unit id but separate listeners.
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		firstInterstitial = new InterstitialAd(this);
		firstInterstitial.setAdUnitId(getString(R.string.google_full_id));

		Toast.makeText(getApplicationContext(), "please wait ad loading...",
				100).show();
		firstInterstitial.setAdListener(new DetailsAdListener(this));

		firstInterstitial.loadAd(new AdRequest.Builder().build());

		// exit

		exitInterstitial = new InterstitialAd(this);
		exitInterstitial.setAdUnitId(getString(R.string.google_full_id));

		// exitInterstitial is the ad shown from onBackPressed.
		exitInterstitial.setAdListener(new CloseDetailsAdListener(this));

		exitInterstitial.loadAd(new AdRequest.Builder().build());

	}

	// Call permission checking
	public boolean checkCallPermission() {
		int callPermission = ContextCompat.checkSelfPermission(this,
				Manifest.permission.CALL_PHONE);

		List<String> listPermissionNeeded = new ArrayList<String>();
		// Returns true only when CALL_PHONE is already granted. Otherwise it issues the request
		// and returns false at once, and the user's answer arrives later in
		// onRequestPermissionsResult.
		if (callPermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionNeeded.add(Manifest.permission.CALL_PHONE);
		}
		if (!listPermissionNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(
					this,
					listPermissionNeeded.toArray(new String[listPermissionNeeded
							.size()]), REQUEST_CALL_PERMISSION);
			return false;
		}

		return true;
	}

	boolean showExitAd = true;

	@Override
	public void onBackPressed() {
		showExitAd = false;
		// When exitInterstitial.isLoaded() is false the activity finishes here; otherwise finish() is
		// not called on this path.
		if (exitInterstitial.isLoaded()) {
			exitInterstitial.show();
		} else {
			finish();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spicy_activity_place);
		context = this;
		if (Build.VERSION.SDK_INT >= 23) {
			// The boolean result is not used, so onCreate keeps building the screen while the
			// request is pending.
			checkCallPermission();
		}
		try {
			prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// The preference is stored as a string. The default "0" gives a normal map, and a
			// value that is not a number makes parseInt throw, leaving mapType at its default of
			// 0.
			mapType = Integer.parseInt(prefs.getString("maps", "0"));
		} catch (Exception e) {
		}
		nameView = (TextView) findViewById(R.id.name);
		addressView = (TextView) findViewById(R.id.address);
		phoneView = (TextView) findViewById(R.id.phone);
		websiteView = (TextView) findViewById(R.id.website);
		ratingView = (TextView) findViewById(R.id.rating);
		internationalPhoneView = (TextView) findViewById(R.id.internationalphone);
		urlView = (TextView) findViewById(R.id.url);

		directionButton = (ImageView) findViewById(R.id.direction);
		contactButton = (ImageView) findViewById(R.id.contact);
		shareButton = (ImageView) findViewById(R.id.share);
		callButton = (ImageView) findViewById(R.id.call);
		webButton = (ImageView) findViewById(R.id.web);

		initAds();

		// here main code start

		try {

			Intent intent = getIntent();
			String reference = intent.getStringExtra("place_id");
			try {
				latitudeText = intent.getStringExtra("lat");
				longitude = intent.getStringExtra("lng");
				placeName = intent.getStringExtra("name");
				vicinity = intent.getStringExtra("vicinity");
			} catch (Exception e) {
			}

			try {

				// If either extra is missing or is not a number, the matching Double stays null.
				latitudeValue = Double.parseDouble(latitudeText);
				longitudeValue = Double.parseDouble(longitude);
			} catch (Exception e) {
			}

			int googlePlayStatus = GooglePlayServicesUtil
					.isGooglePlayServicesAvailable(getBaseContext());

			if (googlePlayStatus != 0) { // 0 is ConnectionResult.SUCCESS
				// Shows the Play services error dialog with request code 10; on this branch no
				// map, listeners or download are set up.
				GooglePlayServicesUtil.getErrorDialog(googlePlayStatus, this, 10).show();
			} else {

				map = ((SupportMapFragment) this.getSupportFragmentManager()
						.findFragmentById(R.id.map)).getMap();
				map.setMyLocationEnabled(true);
				if (mapType == 0){ 
			           map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			        }
			 
			        if (mapType == 1){
			            
			            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			        }
			 
			        if (mapType == 2){
			        	 map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			        }
			 
			        if (mapType == 3){
			            map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
			        }
				// Unboxing a null latitudeValue or longitudeValue throws here. The outer catch
				// absorbs it, so the buttons get no listeners and no details are fetched.
				map.addMarker(new MarkerOptions().position(new LatLng(latitudeValue
						, longitudeValue
								)).title(placeName));
				// Animates the camera to the place at zoom level 13.
				map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitudeValue
						, longitudeValue
								), 13));

				map.setOnInfoWindowClickListener(new MapMarkerClickListener(this));

				directionButton.setOnClickListener(new DirectionsClickListener(this));

				contactButton.setOnClickListener(new ContactClickListener(this));

				shareButton.setOnClickListener(new ShareClickListener(this));

				// call button
				callButton.setOnClickListener(new CallClickListener(this));

				// web button
				webButton.setOnClickListener(new WebClickListener(this));

				// download json
				try {
					// The response goes through PlaceDetailsTask, then DetailsParseTask, before
					// reaching the views.
					String url = placesUrl + "details/json?placeid=" + reference
							+ "&key=YOUR_PLACES_API_KEY";

					// The URL goes in as the only element of the varargs array that the task
					// receives.
					PlaceDetailsTask task = new PlaceDetailsTask(this);
					task.execute(new String[] { url });
				} catch (Exception e) {
				}

			}

		} catch (Exception e) {
		}

	}

	/**
	 * Two-stage fetch: doInBackground downloads on a worker thread, then onPostExecute hands the
	 * raw text to a new ParserTask, so parsing also runs off the UI thread. AsyncTask.execute must
	 * be called on the UI thread, which onPostExecute runs on.
	 */
	class MyAsketchResponse extends AsyncTask<String, String, String> {


		@Override
		protected String doInBackground(String... url) {
			// For storing data from web service
			String data = "";

			try {
				// Fetching the data from web service
				data = downloadUrl(url[0]);
				// An empty string from a failed download still reaches ParserTask, where new
				// JSONObject throws and the exception is logged.
				Log.d("Background Task data", data.toString());
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return data;
		}

		// Executes in UI thread, after the execution of
		// doInBackground()
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			ParserTask parserTask = new ParserTask();

			// Invokes the thread for parsing the JSON data
			parserTask.execute(result);

		}

	}

	/** A class to parse the Google Places in JSON format */
	private class ParserTask extends
			AsyncTask<String, Integer, List<HashMap<String, String>>> {

		JSONObject jObject;

		// Invoked by execute() method of this object
		@Override
		protected List<HashMap<String, String>> doInBackground(String... jsonData) {
			// Stays null if the text is not a JSON object or parsing fails, and onPostExecute then
			// receives that null.
			List<HashMap<String, String>> places = null;
			PlacesParser placeJsonParser = new PlacesParser();

			try {
				jObject = new JSONObject(jsonData[0]);

				// Getting the parsed data as a List construct
				places = placeJsonParser.parse(jObject);

			} catch (Exception e) {
				Log.d("Exception", e.toString());
			}
			return places;
		}

		// Executes in UI thread, after the parsing process
		@Override
		protected void onPostExecute(List<HashMap<String, String>> list) {
			// A null or empty list makes list.get throw. The catch below swallows it, and every
			// view keeps its layout text.
			try {
				// Low down case variable to use in the (for) loop
				int i = 0;

				// HashMap for the searched place list from json
				HashMap<String, String> place = list.get(i);

				// Load all values to hashmap variable
				try {
					// The title comes from the name extra, not from the details response.
					nameView.setText(placeName);
					nameView.setTypeface(null, Typeface.BOLD);
					nameView.setTextColor(getResources().getColor(R.color.red));
				} catch (Exception e) {
				}

				// get all the details from json of searched places
				try {
					// Starts from a single space and appends each entry's type_name; for example,
					// entries with bank and atm give " bankatm".
					placeTypeName = String.format(" ");
					for (int x = 0; x < list.size(); x++) {
						placeTypeName += list.get(x).get("type_name");
					}

				} catch (Exception e) {
				}

				// The address shown is the vicinity extra, not a field of the response.
				addressView.setText(vicinity);

				// Phone, rating, URL and website values all come from the first parsed entry only.
				String international_phone = place.get("international_phone_number");
				internationalPhoneView.setText(international_phone);
				if (international_phone == null) {
					international_phone = "Phone Not Found";
					internationalPhoneView.setText(international_phone);
					phoneView.setText(international_phone);
				}

				String local_phone = place.get("formatted_phone_number");
				phoneView.setText(local_phone);
				if (local_phone == null) {
					local_phone = "Phone Not Found";
					phoneView.setText(local_phone);
				}

				// Get Rating
				String rating = place.get("rating");
				// A missing rating is shown as " 2.0 " rather than left empty.
				if (rating == null) {
					rating = " 2.0 ";

				}
				ratingView.setText(rating);

				String url = place.get("url");
				urlView.setText(url);
				if (url == null) {
					url = "url not found";
					urlView.setText(url);
				}
				String webSite = place.get("website");
				websiteView.setText(webSite);
				if (webSite == null) {
					String undefined = "Website Undefined";
					websiteView.setText(undefined);
				}



			} catch (Exception e) {
			}

		}
	}


	/**
	 * Results for any other request code fall through the switch and are dropped.
	 */
	@Override
	@SuppressLint("Override")
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {

		// CALL_PHONE is pre-filled as granted, so a result array that omits it is treated as
		// granted.
		Map<String, Integer> perms = new HashMap<String, Integer>();

		switch (requestCode) {
		case REQUEST_CALL_PERMISSION:
			perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
			if (grantResults.length > 0) {

				// Pairs permissions and grantResults by index, overwriting the pre-filled default.
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);

				if (perms.get(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
					// When the system says a rationale should be shown, a dialog explains the need
					// and ExitDialogListener handles both of its buttons. Otherwise only a toast
					// points to the settings, and the activity stays open.
					if (ActivityCompat.shouldShowRequestPermissionRationale(
							this, Manifest.permission.CALL_PHONE)) {

						showDialog(
								context,
								"Call Permission required for this app",
								new ExitDialogListener(this));
					} else {
						Toast.makeText(this,
								"Go to settings and enable permissions",
								Toast.LENGTH_LONG).show();
					}
				}
			}
			break;

		}

	}
}
