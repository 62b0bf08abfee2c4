package spicy.grapes.place.aroundme.studio;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final Spicy_PlaceDetailsActivity activity;

    ShareClickListener(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }
    /**
     * Shares the name, address, phone and website as plain text. A null name appears as
     * "null". The subject has no space, so "Cafe" gives "CafeAddress".
     */
    @Override
    public void onClick(View v) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");

            String sharetext = new StringBuilder(String.valueOf(activity.placeName)).append("\n")
                    .append(activity.address).append("\n")
                    .append("Ph no:").append(activity.phone).append("\n")
                    .append(activity.website).toString();

            i.putExtra(android.content.Intent.EXTRA_SUBJECT, new StringBuilder(
                    String.valueOf(activity.placeName)).append("Address").toString());

            i.putExtra(android.content.Intent.EXTRA_TEXT, sharetext);
            activity.startActivity(Intent.createChooser(i, "Share via"));

        } catch (Exception e) {

        }

    }
}
