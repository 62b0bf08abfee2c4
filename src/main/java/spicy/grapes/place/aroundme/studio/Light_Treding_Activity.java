/*
 * Shows an exit screen with two app lists fetched from a backend, plus yes, no and rate buttons.
 * onCreate builds the views and image-loader options, sets the shared context field, and, only
 * when a network is available, starts the two load tasks with this activity; otherwise it shows a
 * blocking alert. The two fetch methods each POST this app's package name, parse the "data" JSON
 * array into PlaceItem objects (skipping this app's own package), and append them to allApps or
 * trendingApps. The two populate methods bind a given list to the list view or the expanded grid.
 * Both fetches read the context field, so they need onCreate to have run first.
 */
package spicy.grapes.place.aroundme.studio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spicy.grapes.place.aroundme.studio.utils.ExpandedGridView;
import spicy.grapes.place.aroundme.studio.utils.PlaceItem;

@SuppressLint("NewApi")
public class Light_Treding_Activity extends Activity {
	YouLikeViewHolder youLikeHolder;
	TrendingViewHolder trendingHolder;
	/**
	 * Both endpoints receive the same single form field, "packagename".
	 */
	String allAppsUrl = "http://www.apps-backend.example/studio/exit/allexit.php";
	String trendingAppsUrl = "http://www.apps-backend.example/studio/trendingexit/trendingexit.php";
	ArrayList allApps = new ArrayList();
	ArrayList shuffledApps = new ArrayList();
	ArrayList trendingApps = new ArrayList();
	ArrayList trendingPicks = new ArrayList();
	/**
	 * Last raw response body. Both fetch methods overwrite it, so it holds whichever request
	 * finished last.
	 */
	String response;
	Handler handler;
	ArrayList trendingPickIndexes;
	ArrayList shuffledIndexes;
	String currentPackage;
	String ownPackage;
	DisplayImageOptions imageOptions;
	ExpandedGridView trendingGrid;
	TextView yesButton;
	TextView noButton;
	TextView rateButton;
	ListView appListView;
	Context context;
	protected ImageLoader imageLoader;

	/**
	 * The loader singleton is only fetched here; it is initialised in onCreate, before any image
	 * can be displayed.
	 */
	public Light_Treding_Activity() {
		handler = new TradingHandler(this);
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Binds the list to the given apps.
	 */
	final void populateAppList(ArrayList apps) {
		// The view is looked up on every call, so this needs setContentView from onCreate to have
		// run.
		appListView = (ListView) findViewById(R.id.nice_list);
		YouLikeAdapter adapter = new YouLikeAdapter(this, this,
				R.layout.youlike_list_appstore, apps);
		appListView.setAdapter(adapter);
	}

	/**
	 * Does nothing when the URL is empty. A failed request returns with allApps unchanged. A JSON
	 * error ends parsing but keeps the entries added so far. For example, a "data" array of 3
	 * entries where one has this app's package appends 2 items. The list is never cleared, so a
	 * second call appends duplicates.
	 */
	final void fetchAllApps() {
		if (allAppsUrl.equals("")) {
			return;
		}
		DefaultHttpClient httpClient = new DefaultHttpClient();
		// Permitting everything lets the blocking HTTP call run even if this runs on the main
		// thread.
		android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		android.os.StrictMode.setThreadPolicy(policy);
		HttpPost httpPost = new HttpPost(allAppsUrl);

		try {
			ArrayList pairs = new ArrayList(3);
			pairs.add(new BasicNameValuePair("packagename", context
					.getPackageName()));
			UrlEncodedFormEntity encodedFormEntity = new UrlEncodedFormEntity(
					pairs);
			httpPost.setEntity(encodedFormEntity);
			try {
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity entity = httpResponse.getEntity();
				response = EntityUtils.toString(entity);
			} catch (Exception e) {
				return;
			}

			JSONObject jsonObject;
			JSONArray jsonArray;

			try {
				jsonObject = new JSONObject(response);
				jsonArray = jsonObject.getJSONArray("data");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject json = jsonArray.getJSONObject(i);
					String appName = json.getString("AppName");
					String packageName = json.getString("PkgName");
					String appIconUrl = json.getString("AppIcon");
					// Skip this app's own package
					currentPackage = this.getApplicationContext()
							.getPackageName().trim();
					if (packageName.equals(currentPackage)) {
						continue;
					}
					PlaceItem app = new PlaceItem();
					app.setAppName(appName);
					app.setPackageName(packageName);
					app.setAppIcon(appIconUrl);
					allApps.add(app);

					// Called after every add with the same list object, not once after the loop.
					PlaceItem.setAllApps(allApps);
				}
			} catch (JSONException e) {
			}
		} catch (IOException e) {
		}
	}

	/**
	 * Binds the grid to the given apps, like populateAppList, and expands the grid to its full
	 * height.
	 */
	final void populateTrendingGrid(ArrayList apps) {
		trendingGrid = (ExpandedGridView) findViewById(R.id.treding_gridlist);
		TrendingAdapter adapter = new TrendingAdapter(this, this,
				R.layout.treding_list_appstore, apps);
		trendingGrid.setAdapter(adapter);
		trendingGrid.setExpanded(true);
	}

	/**
	 * Unlike fetchAllApps, there is no empty-URL check and no StrictMode change. One outer catch
	 * covers JSON and I/O errors, so a malformed entry ends the loop and keeps the earlier items.
	 */
	final void fetchTrendingApps() {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(trendingAppsUrl);
		try {
			ArrayList pairs = new ArrayList(3);
			pairs.add(new BasicNameValuePair("packagename", context
					.getPackageName()));
			UrlEncodedFormEntity encodedFormEntity = new UrlEncodedFormEntity(
					pairs);
			httpPost.setEntity(encodedFormEntity);
			try {
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity entity = httpResponse.getEntity();
				response = EntityUtils.toString(entity);
			} catch (Exception e) {
				return;
			}
			Log.i("Response : ", response);
			JSONObject jsonObject;
			JSONArray jsonArray;

			jsonObject = new JSONObject(response);
			jsonArray = jsonObject.getJSONArray("data");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				String appName = json.getString("AppName");
				String packageName = json.getString("PkgName");
				String appIconUrl = json.getString("AppIcon");
				// Skip this app's own package
				ownPackage = this.getApplicationContext().getPackageName()
						.trim();
				if (packageName.equals(ownPackage)) {
					continue;
				}

				PlaceItem app = new PlaceItem();
				app.setAppName(appName);
				app.setPackageName(packageName);
				app.setAppIcon(appIconUrl);
				trendingApps.add(app);

				// Same list object passed after each add, as in fetchAllApps.
				PlaceItem.setTrendingApps(trendingApps);
			}
		} catch (JSONException e) {
		} catch (IOException e) {
		}

	}

	/**
	 * Not cancelable, so back or outside taps cannot close it. Only the OK button's listener
	 * handles dismissal.
	 */
	public void showAlert(String msg) {
		AlertDialog finishAlert = new AlertDialog.Builder(this).create();
		finishAlert.setTitle("Alert !");
		finishAlert.setMessage(msg);
		finishAlert.setCancelable(false);
		finishAlert.setButton("OK", new DismissDialogListener(this,
				finishAlert));
		finishAlert.show();
	}

	/**
	 * Returns true only when an active network exists and is connected, available and
	 * connected-or-connecting. The isConnected test means a network that is still connecting gives
	 * false.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		if ((activeNetworkInfo == null)
				|| (!activeNetworkInfo.isConnectedOrConnecting())
				|| (!((ConnectivityManager) this
						.getSystemService(Context.CONNECTIVITY_SERVICE))
						.getActiveNetworkInfo().isAvailable())
				|| (!((ConnectivityManager) this
						.getSystemService(Context.CONNECTIVITY_SERVICE))
						.getActiveNetworkInfo().isConnected()))
			return false;
		return true;
	}



	/**
	 * killProcess ends the whole process, so back leaves the app entirely instead of returning to
	 * an earlier activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
		finish();
	}

	/**
	 * requestWindowFeature must come before setContentView, which Android requires. The views must
	 * exist before the buttons are looked up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.treding_activity);
		// Must be set before the load tasks start, because both fetch methods read
		// context.getPackageName().
		context = this;

		yesButton = (TextView) findViewById(R.id.btnYes);
		noButton = (TextView) findViewById(R.id.btnNo);
		rateButton = (TextView) findViewById(R.id.btnRate);

		yesButton.setOnClickListener(new YesClickListener(this));
		noButton.setOnClickListener(new HomeButtonListener(this));
		rateButton.setOnClickListener(new RateClickListener(this));

		// The same placeholder icon is used for loading, empty and failed images. RGB_565 uses 2
		// bytes per pixel instead of ARGB_8888's 4, at the cost of transparency.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon128)
				.showImageForEmptyUri(R.drawable.icon128)
				.showImageOnFail(R.drawable.icon128).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// The tasks are started only here, so with no network neither list is ever loaded in this
		// activity's lifetime.
		if (isNetworkAvailable()) {
			new LoadYouLikeTask(this).execute(new Void[0]);
			new LoadTrendingTask(this).execute(new Void[0]);
		} else
			showAlert("Please Connect Internet !!!!");
	}
}
