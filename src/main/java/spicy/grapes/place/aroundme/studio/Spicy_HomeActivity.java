package spicy.grapes.place.aroundme.studio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import spicy.grapes.place.aroundme.studio.utils.GPSTracker;
import spicy.grapes.place.aroundme.studio.utils.PlaceItem;

/**
 * Home screen: a grid of place categories and, below it, up to three apps picked at random from the
 * apps backend. Back leads to the exit screen.
 */
public class Spicy_HomeActivity extends Activity {
	// The position used by the category tap, and by the screens it opens
	public static double latitude = 0.0;
	public static double longitude = 0.0;

	// Apps backend address (the exit screen's "all apps"); a run may point it elsewhere before onCreate
	String allAppsUrl = "http://www.apps-backend.example/studio/exit/allexit.php";
	String[] placeTypes;
	GPSTracker gpsTracker;
	InterstitialAd interstitialAd;
	boolean showAd = true;
	int selectedPosition = 0;

	ArrayList placeItems = new ArrayList();
	ArrayList randomItems = new ArrayList();
	ArrayList randomIndexes = new ArrayList();
	Handler handler = new HomeMessageHandler(this);
	IconViewHolder iconHolder;
	ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Posts this app's package name to the apps backend and keeps every app of its "data" array
	 * but this one. Runs on RandomPicksTask's worker thread; errors reach its catch.
	 */
	void loadPlaceItems() throws Exception {
		HttpPost httpPost = new HttpPost(allAppsUrl);
		ArrayList pairs = new ArrayList(1);
		pairs.add(new BasicNameValuePair("packagename", getPackageName()));
		httpPost.setEntity(new UrlEncodedFormEntity(pairs));
		JSONArray jsonArray = new JSONObject(EntityUtils.toString(new DefaultHttpClient()
				.execute(httpPost).getEntity())).getJSONArray("data");

		ArrayList items = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject json = jsonArray.getJSONObject(i);
			if (json.getString("PkgName").equals(getPackageName())) {
				continue;
			}
			PlaceItem item = new PlaceItem();
			item.setAppName(json.getString("AppName"));
			item.setPackageName(json.getString("PkgName"));
			item.setAppIcon(json.getString("AppIcon"));
			items.add(item);
		}
		placeItems = items;
	}

	/** Shows the picked apps in the row below the grid. */
	void showPicks(ArrayList items) {
		GridView picks = (GridView) findViewById(R.id.app_picks);
		picks.setAdapter(new IconListAdapter(this, this, R.layout.home_app_item, items));
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, Light_Treding_Activity.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spicy_activity_home);
		placeTypes = getResources().getStringArray(R.array.place_type);
		gpsTracker = new GPSTracker(this);
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		GridView grid = (GridView) findViewById(R.id.category_grid);
		grid.setAdapter(new CategoryIconAdapter(this));
		grid.setOnItemClickListener(new CategoryClickListener(this));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new HomeAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (network != null && network.isConnected()) {
			new RandomPicksTask(this).execute();
		} else {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("Internet Connection Error");
			alertDialog.setMessage("Please connect to working Internet connection.");
			alertDialog.setNeutralButton("OK", new NoOpClickListener(this));
			alertDialog.show();
		}
	}
}
