/*
 * Switches the list screen to list mode: shows the list layout, hides the map, swaps the two tab
 * button backgrounds and sets isListMode before refreshing the place views. Any exception is
 * swallowed, leaving the switch partly done.
 */
package spicy.grapes.place.aroundme.studio;

import android.view.View;

class ListTabClickListener implements View.OnClickListener {
    final Spicy_ListView_Avctivity activity;

    ListTabClickListener(Spicy_ListView_Avctivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        try {
            activity.listLayout.setVisibility(View.VISIBLE);
            activity.mapLayout.setVisibility(View.GONE);
            activity.mapButton
                    .setBackgroundResource(R.drawable.buttonthik);
            activity.listButton
                    .setBackgroundResource(R.drawable.buttona);
            activity.isListMode = true;
            activity.updatePlaceViews();
        } catch (Exception e) {

        }

    }
}
