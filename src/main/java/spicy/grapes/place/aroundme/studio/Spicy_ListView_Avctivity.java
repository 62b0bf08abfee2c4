/*
 * Shows nearby places of one type around given coordinates, either as a list or as map markers.
 * onCreate reads the map-type preference, the place type and coordinates from the intent, and
 * connectivity. It then wires the spinners, buttons and map, calls searchNearbyPlaces, and loads
 * ads. searchNearbyPlaces builds a Places nearby-search URL from latitude, longitude, radius and
 * placeTypes and hands it to LoadPlacesTask. updatePlaceViews renders the shared places list in
 * whichever mode isListMode selects. Changing the radius spinner recomputes radius in metres and
 * searches again. Almost every step catches its own exceptions, so a failure in one leaves the
 * rest to run.
 */
package spicy.grapes.place.aroundme.studio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Spicy_ListView_Avctivity extends android.support.v4.app.FragmentActivity implements
		AdapterView.OnItemSelectedListener {
	ProgressDialog progressDialog;
	TextView noPlaceView;
	RatingBar ratingBar;

	// Map view related vars - start
	GoogleMap googleMap;
	/**
	 * Read from the "maps" preference and mapped in onCreate: 0 normal, 1 hybrid, 2 satellite, 3
	 * terrain.
	 */
	int mapType;
	LocationManager locationManager;
	RelativeLayout listLayout;
	RelativeLayout mapLayout;
	Button listButton;
	Button mapButton;
	// Map view related vars - end
	SharedPreferences preferences;
	String placeName;

	Spinner radiusSpinner;
	Spinner unitSpinner;
	ListView placeListView;
	/**
	 * Each entry is read by updatePlaceViews through the keys "name", "vicinity", "lat" and "lng".
	 */
	List<HashMap<String, String>> places;
	String placeLng;
	String placeTypes;
	View footerView;
	InterstitialAd interstitialAd;
	boolean showAd = true;

	/**
	 * True renders a sorted list, false renders markers; updatePlaceViews branches on it.
	 */
	Boolean isListMode = true;
	String placeId = "";
	String locationText;
	String placeLat;

	AdView adView;

	String placeVicinity;

	// GPS Coordinates
	double latitude = 0.0;
	/**
	 * Stays 0.0 unless the intent carries "lat" and "lon" extras.
	 */
	double longitude = 0.0;
	String[] typeArray = null;
	/**
	 * Search radius in metres, as text. The default 5000 matches the "5" option that onCreate
	 * preselects.
	 */
	String radius = "5000";
	// Places web service address; a run may point it elsewhere before onCreate
	String placesUrl = "https://maps.googleapis.com/maps/api/place/";
	/**
	 * Zero until the first radius selection event, which is used only to set it to 1.
	 */
	int selectionCount = 0;
	HashMap extras1 = new HashMap();
	/**
	 * Kilometre values; onItemSelected multiplies the chosen one by 1000.
	 */
	private String[] radiusValues = { "2", "5", "10" };

	private String[] unitValues = { "Km" };
	
	Integer[] iconIds;

	/**
	 * Joins the body's lines with no separator between them. Any error while connecting or reading
	 * is logged and the method returns "", because data is assigned only after the loop completes.
	 * Closing in finally can itself throw, which is why IOException is declared.
	 */
	String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);

			// Creating an http connection to communcate with url
			urlConnection = (HttpURLConnection) url.openConnection();

			// Connecting to url
			urlConnection.connect();

			// Reading data from url
			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(
					new InputStreamReader(iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";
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

	Boolean hasInternet = false;
	
	/**
	 * The banner loads at once. The interstitial is requested now so it can be ready by the time
	 * back is pressed.
	 */
	private void setupAds() {
		((AdView) this.findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));

		interstitialAd.setAdListener(new CloseAdListener(this));

		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Example: latitude 12.5, longitude 77.25, radius "5000" and placeTypes "cafe" give
	 * "nearbysearch/json?location=12.5,77.25&radius=5000&types=cafe&sensor=true&key=..." after
	 * placesUrl. A null placeTypes is appended as the text "null".
	 */
	public void searchNearbyPlaces() {
		try {
			StringBuilder sb = new StringBuilder(placesUrl + "nearbysearch/json?");

			sb.append("location=" + latitude + "," + longitude);
			sb.append("&radius=" + radius);
			
			sb.append("&types=" + placeTypes);
			sb.append("&sensor=true" + "&key=" + "YOUR_GOOGLE_API_KEY");

			// Places Nearby Search request URL
			String url = sb.toString();

			// Creating a new task to download Google place json
			// data

			LoadPlacesTask placesTask = new LoadPlacesTask(this);

			placesTask.execute(new String[] { url });
		} catch (Exception e) {
		}
	}

	/**
	 * Catches everything, so a null places list or a missing map leaves the views unchanged.
	 */
	public void updatePlaceViews() {
		try {
			// Map mode
			if (!isListMode) {
				// Clears all the existing markers on the map
				googleMap.clear();

				LatLngBounds.Builder builder = new LatLngBounds.Builder();

				for (int i = 0; i < places.size(); i++) {

					try {
						MarkerOptions markerOptions = new MarkerOptions();
						// An entry whose lat or lng does not parse as a double is skipped by the
						// inner catch, and the loop continues.
						HashMap<String, String> hmPlace = places.get(i);
						String placeName = hmPlace.get("name");
						String vicinity = hmPlace.get("vicinity");

						double lat = Double
								.parseDouble(hmPlace.get("lat"));
						double lng = Double
								.parseDouble(hmPlace.get("lng"));

						LatLng latLng = new LatLng(lat, lng);

						markerOptions.position(latLng);

						markerOptions.title(placeName + " : " + vicinity);

						googleMap.addMarker(markerOptions);
						
						builder.include(latLng);

						// Enabled inside the loop, so this happens only if at least one place gets
						// a marker.
						googleMap.setMyLocationEnabled(true);

					} catch (Exception e) {
					}

				}

				// The camera centres on the search point, not on the markers.
				LatLng loc = new LatLng(latitude, longitude);
				googleMap.moveCamera(CameraUpdateFactory.newLatLng(loc));

				// Zoom level depends on the selected radius
				if (radiusSpinner.getSelectedItemPosition() == 1)
					googleMap.animateCamera(CameraUpdateFactory.zoomTo(12.0F));
				else if (radiusSpinner.getSelectedItemPosition() == 2)
					googleMap.animateCamera(CameraUpdateFactory.zoomTo(11.0F));
				else
					googleMap.animateCamera(CameraUpdateFactory.zoomTo(13.0F));
			} else {
				// List mode
				Collections.sort(places, new DistanceComparator(this));

				// The list is sorted first, so the adapter sees places in DistanceComparator
				// order.
				if (places.size() > 0) {
					PlaceListAdapter placeListAdapter = new PlaceListAdapter(
							this, this);

					placeListView.setAdapter(placeListAdapter);
					noPlaceView.setVisibility(View.GONE);
				} else {
					noPlaceView.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Returns true as soon as any network reports CONNECTED, including one that is not the active
	 * network.
	 */
	public boolean isInternetConnected() {
		ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

		}
		return false;

	}

	@Override
	public void onBackPressed() {

		// Cleared before the interstitial check. The activity finishes directly only when
		// interstitialAd.isLoaded() is false.
		showAd = false;
		// When the ad is shown, this method does not call finish itself.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			finish();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.itemlist_main);
		
		// Preference
		try {

			preferences = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			// A value that is not a number throws here and leaves mapType at 0, so the map shows
			// the normal type.
			mapType = Integer.parseInt(preferences.getString("maps", "0"));

		} catch (Exception e) {
		}

		try {
			Intent intent = getIntent();
			placeTypes = intent.getStringExtra("web");
			latitude = intent.getDoubleExtra("lat", latitude);
			longitude = intent.getDoubleExtra("lon", longitude);

			// If anything above throws first, hasInternet stays false and the connection alert is
			// shown.
			hasInternet = isInternetConnected();

		} catch (Exception e) {
		}
		try {
			if (!hasInternet) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

				// Setting Dialog Title
				alertDialog.setTitle("Internet Connection Error");

				// Setting Dialog Message
				alertDialog
						.setMessage("Please connect to working Internet connection.");
				alertDialog.setNeutralButton("OK", new EmptyDialogListener(this));
				alertDialog.show();
			}
		} catch (Exception e) {
		}
		try {
			
			// Getting reference to radius and unit spinners

			radiusSpinner = (Spinner) findViewById(R.id.spinner1);
			unitSpinner = (Spinner) findViewById(R.id.spinner2);

			// List view with footer
			placeListView = (ListView) findViewById(R.id.listview);
			LayoutInflater inflater = (LayoutInflater) getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// The footer is added before any adapter is set, which older ListView versions
			// require.
			placeListView.addFooterView(inflater.inflate(R.layout.footer, null, false));

			// Getting reference to button - list
			listButton = (Button) findViewById(R.id.list123);

			// Getting reference to button - map
			mapButton = (Button) findViewById(R.id.mapbtn);

			listLayout = (RelativeLayout) findViewById(R.id.listlayout);
			mapLayout = (RelativeLayout) findViewById(R.id.maplayout);
			noPlaceView = (TextView) findViewById(R.id.noPlace);
		} catch (Exception e) {
		}

		try {
			// If getMap returns null, the calls in the next block throw and are swallowed, leaving
			// the map type and info-window listener unset.
			googleMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
					R.id.location)).getMap();
		} catch (Exception e) {
		}
		// Map type from preferences
		try { 
			// mapType 0..3 picks normal, hybrid, satellite and terrain. Other values keep the
			// map's default.
			if (mapType == 0) {
				googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			}
			if (mapType == 1) {
				googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			}

			if (mapType == 2) {
				googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			}

			if (mapType == 3) {
				googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
			}

			googleMap.setOnInfoWindowClickListener(new MarkerInfoClickListener(this));

		} catch (Exception e) {
		}

		try {
			// Creating an array adapter with an array of Radius options to
			// populate the radiusSpinner.
			ArrayAdapter radiusAdapter = new ArrayAdapter(this,
					R.layout.spiner_item, radiusValues);

			// Setting the adapter to radiusSpinner
			radiusSpinner.setAdapter(radiusAdapter);

			// Adding an ItemSelect listener to selectedRadius
			radiusSpinner.setOnItemSelectedListener(this);

			// Unit Spinner
			ArrayAdapter unitAdapter = new ArrayAdapter(this,
					R.layout.spiner_item, unitValues);
			 
			unitSpinner.setAdapter(unitAdapter);

			unitSpinner.setOnItemSelectedListener(this);
			// Disabled because kilometres is the only unit offered.
			unitSpinner.setEnabled(false);

			
			// Selects "5", matching the default radius. The resulting selection event arrives with
			// selectionCount 0 and only sets it to 1, so it does not repeat the search that
			// onCreate runs below.
			radiusSpinner.setSelection(1);

			// For list mode
			listButton.setOnClickListener(new ListTabClickListener(this));

			// For map mode
			mapButton.setOnClickListener(new MapTabClickListener(this));

		} catch (Exception e) {
		}

		try {
			placeListView.setOnItemClickListener(new PlaceItemClickListener(this));

			try {
				// Runs with the default radius of 5000 m.
				searchNearbyPlaces();
			} catch (Exception e) {
			}
			
			setupAds();
			
		} catch (Exception e) {
		}

		 

	}

	

	 

	/**
	 * Only the radius spinner changes state. For example, choosing "10" sets radius to "10000" and
	 * searches again, unless this is the first event.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
 
		try {
			if (parent.getId() == R.id.spinner1) {

				radiusSpinner.setSelection(position);

				int km = Integer.parseInt(radiusSpinner.getSelectedItem().toString());
				radius = String.valueOf(1000 * km);

				if (selectionCount != 0) {
					searchNearbyPlaces();
				} else
					selectionCount = 1;
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Leaves the current radius in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
