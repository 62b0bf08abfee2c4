/*
 * Start screen that makes sure location permissions are held before moving on. On API levels below
 * 23, or when coarse and fine location are both already granted, startApp loads an interstitial
 * and schedules HomeNavigationTask to run 10 seconds later. Otherwise the missing permissions are
 * requested, and onRequestPermissionsResult either calls startApp, shows a rationale dialog, or
 * shows a hint and finishes.
 */
package spicy.grapes.place.aroundme.studio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Splash_Activity extends Activity {
	/**
	 * Request code matched in onRequestPermissionsResult; any other code falls through the switch
	 * and is ignored.
	 */
	private static final int REQUEST_LOCATION_PERMISSION = 102;

	InterstitialAd interstitialAd;
	boolean interstitialCanceled = true;
	int retryCount = 1;
	boolean startupReady = false;
	/**
	 * One listener serves both buttons, so it tells them apart by the which argument it receives.
	 */
	private void showPermissionDialog(String msg,
			DialogInterface.OnClickListener taskToExecute) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage(msg)
				.setPositiveButton("OK", taskToExecute)
				.setNegativeButton("Cancel", taskToExecute).create().show();
	}
	 private void showGpsDialog() {
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        // setCancelable(false) stops back presses and outside taps from closing the dialog, so
	        // the user has to pick Yes or No.
	        builder.setMessage("Your GPS disabled, do you want to enable it?")
	                .setCancelable(false)
	                .setPositiveButton("Yes", new LocationSettingsListener2(this))
	                .setNegativeButton("No", new CancelDialogListener(this));

	        final AlertDialog alert = builder.create();
	        alert.show();
	    }
	 
	// Initialize AD Mob
	private void startApp() {
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		adStarted = true;
		interstitialAd.setAdListener(new SplashAdListener(this));
		Handler handler = new Handler();
		
		// 10000 ms is 10 s. HomeNavigationTask runs then, whatever the ad has done.
		handler.postDelayed(new HomeNavigationTask(this), 10000);
	}
	/**
	 * Field initializers run at construction, before onCreate, so this false never overwrites the
	 * true that startApp sets.
	 */
	boolean adStarted = false;
	// App Permission Checking
	public boolean checkLocationPermissions() {
		final int permissionCoarseLocation = ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_COARSE_LOCATION);

		final int permissionFineLocation = ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION);

		List<String> listPermissionNeeded = new ArrayList<String>();

		if (permissionCoarseLocation != PackageManager.PERMISSION_GRANTED) {
			listPermissionNeeded
					.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		}

		if (permissionFineLocation != PackageManager.PERMISSION_GRANTED) {
			listPermissionNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		// With either permission missing, the request goes out and false is returned; startApp
		// then waits for onRequestPermissionsResult.
		if (!listPermissionNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(
					this,
					listPermissionNeeded.toArray(new String[listPermissionNeeded
							.size()]), REQUEST_LOCATION_PERMISSION);
			return false;
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Below API 23 location permissions are granted at install time, so the app starts without
		// asking.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			// App Starting
			startApp();
		} else {
			if (checkLocationPermissions()) {
				startApp();
			}
		}
	}

	@Override
	@SuppressLint("Override")
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {

		Map<String, Integer> perms = new HashMap<String, Integer>();

		switch (requestCode) {
		case REQUEST_LOCATION_PERMISSION:
			// Both default to granted, so a permission missing from the results does not block
			// the start.
			perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
			perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
			// An empty result array starts nothing, and the splash screen stays up.
			if (grantResults.length > 0) {

				// Assumes permissions and grantResults have the same length, with each result at
				// the index of its permission.
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);

				if (perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

					startApp();
					Toast.makeText(this, "Please wait App Start...",
							Toast.LENGTH_LONG).show();

				} else {
					// A rationale dialog is shown if the system asks for one for either
					// permission. Otherwise a hint is shown and the activity finishes without
					// starting.
					if (ActivityCompat.shouldShowRequestPermissionRationale(
							this, Manifest.permission.ACCESS_COARSE_LOCATION)
							|| ActivityCompat.shouldShowRequestPermissionRationale(
									this, Manifest.permission.ACCESS_FINE_LOCATION)) {
						showPermissionDialog(
								"Location Permission required for this app",
								new DialogChoiceListener(this));
					} else {
						Toast.makeText(this,
								"Go to settings and enable permissions",
								Toast.LENGTH_LONG).show();
						finish();
					}
				}

			}
			break;
		}
	}

}
