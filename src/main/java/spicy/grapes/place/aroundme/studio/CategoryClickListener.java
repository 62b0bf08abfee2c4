/*
 * Handles a tap on a category. It reads the current position from the home activity's GPS tracker
 * into the static latitude and longitude fields of Spicy_HomeActivity. It then opens
 * Spicy_ListView_Avctivity with the category's place type and those coordinates as the extras
 * "web", "lat" and "lon". With no fix it builds a new tracker and then opens the list, shows the
 * interstitial, or asks the user to turn location on. Any exception, such as a position past the
 * end of placeTypes, is swallowed and the tap does nothing.
 */
package spicy.grapes.place.aroundme.studio;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import spicy.grapes.place.aroundme.studio.utils.GPSTracker;

class CategoryClickListener implements AdapterView.OnItemClickListener {
	final Spicy_HomeActivity activity;

	CategoryClickListener(Spicy_HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		try {
			activity.showAd = false;
			Spicy_HomeActivity.latitude = activity.gpsTracker.getLatitude();
			Spicy_HomeActivity.longitude = activity.gpsTracker.getLongitude();
			// Only the point 0,0 counts as no fix, so a reading where just one coordinate is zero
			// still opens the list.
			if (Spicy_HomeActivity.latitude != 0.0 || Spicy_HomeActivity.longitude != 0.0) {
				Intent intent = new Intent(activity.getApplicationContext(),
						Spicy_ListView_Avctivity.class);
				intent.putExtra("web", activity.placeTypes[position]);
				intent.putExtra("lat", Spicy_HomeActivity.latitude);
				intent.putExtra("lon", Spicy_HomeActivity.longitude);
				activity.startActivity(intent);
			} else {
				// The new tracker replaces the activity's own, so later taps read their
				// coordinates from it.
				activity.gpsTracker = new GPSTracker(activity);
				if (activity.gpsTracker.canGetLocation()) {
					// When the ad is loaded it is shown and no list is opened on this tap; once the ad
					// is closed, HomeAdListener opens the list for selectedPosition.
					activity.selectedPosition = position;
					if (activity.interstitialAd.isLoaded()) {
						activity.interstitialAd.show();
					} else {
						Spicy_HomeActivity.latitude = activity.gpsTracker.getLatitude();
						Spicy_HomeActivity.longitude = activity.gpsTracker.getLongitude();
						Intent intent = new Intent(
								activity.getApplicationContext(),
								Spicy_ListView_Avctivity.class);
						intent.putExtra("web", activity.placeTypes[activity.selectedPosition]);
						intent.putExtra("lat", Spicy_HomeActivity.latitude);
						intent.putExtra("lon", Spicy_HomeActivity.longitude);
						activity.startActivity(intent);
					}
				} else {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							activity);
					alertDialog.setTitle("Location not found");
					alertDialog
							.setMessage("Please go to settings menu and enable it.\nor Try after sometime");
					alertDialog.setPositiveButton("Settings",
							new LocationSettingsListener(this));
					alertDialog.setNegativeButton("Cancel",
							new DialogCancelListener(this));
					alertDialog.show();
				}
			}

		} catch (Exception e) {
		}
	}
}
