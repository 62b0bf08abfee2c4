/*
 * ArrayAdapter that binds trending PlaceItems to rows showing an icon, a name and a clickable
 * layout. getView inflates a row only when no recycled view is given and stores its views in a
 * TrendingViewHolder as the row's tag; recycled rows fetch the holder back from that tag. Icons
 * load through the activity's image loader and options, and each bind attaches a new
 * TrendingClickListener that carries the row position.
 */
package spicy.grapes.place.aroundme.studio;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import spicy.grapes.place.aroundme.studio.utils.PlaceItem;

class TrendingAdapter extends ArrayAdapter {
    final Light_Treding_Activity activity;
    /**
     * The constructor replaces this with data, the same list given to the superclass.
     */
    ArrayList items = new ArrayList();
    int layoutResource;
    Context context;

    public TrendingAdapter(Light_Treding_Activity host, Context context, int layoutResourceId,
                           ArrayList data) {
        super(context, layoutResourceId, data);
        activity = host;
        this.layoutResource = layoutResourceId;
        this.context = context;
        items = data;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {

        View row = convertView;
        if (row == null) {
            // The cast requires context to be an Activity; any other Context would throw
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // Giving the parent with attachToRoot false applies its layout params without adding
            // the row, which the list adds itself.
            row = inflater.inflate(layoutResource, viewGroup, false);
            // The holder is kept in the activity's trendingHolder, so that field always refers
            // to the holder of the last row bound.
            activity.trendingHolder = new TrendingViewHolder();
            activity.trendingHolder.logo = (ImageView) row
                    .findViewById(R.id.treding_imglogo);
            activity.trendingHolder.name = (TextView) row
                    .findViewById(R.id.treding_txtname);
            activity.trendingHolder.layout = (LinearLayout) row
                    .findViewById(R.id.treding_lay);
            row.setTag(activity.trendingHolder);
        } else {
            activity.trendingHolder = (TrendingViewHolder) row.getTag();
        }

        PlaceItem appItem = (PlaceItem) items.get(position);
        activity.imageLoader.displayImage(appItem.getIconUrl(),
                activity.trendingHolder.logo, activity.imageOptions);
        activity.trendingHolder.name.setText(appItem.getName());
        // A new listener is set on every bind, so a recycled row's click reports its current
        // position rather than the one it first had.
        activity.trendingHolder.layout.setOnClickListener(new TrendingClickListener(this, position));

        return row;
    }
}
