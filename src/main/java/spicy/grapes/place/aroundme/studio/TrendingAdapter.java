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

/**
 * Binds each PlaceItem to a row of layoutResource. A tap on the row goes to TrendingClickListener
 * with that row's position.
 */
class TrendingAdapter extends ArrayAdapter {
    final Light_Treding_Activity activity;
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
            // The context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResource, viewGroup, false);
            // The holder is stored in the activity's secondTask field, so that field always refers
            // to the holder of the last row bound.
            activity.secondTask = new TrendingViewHolder();
            activity.secondTask.logo = (ImageView) row
                    .findViewById(R.id.treding_imglogo);
            activity.secondTask.name = (TextView) row
                    .findViewById(R.id.treding_txtname);
            activity.secondTask.layout = (LinearLayout) row
                    .findViewById(R.id.treding_lay);
            row.setTag(activity.secondTask);
        } else {
            // A recycled row reuses the holder set as its tag when it was first inflated, which
            // avoids repeating the findViewById lookups.
            activity.secondTask = (TrendingViewHolder) row.getTag();
        }

        PlaceItem appItem = (PlaceItem) items.get(position);
        activity.imageLoader.displayImage(appItem.getIconUrl(),
                activity.secondTask.logo, activity.imageOptions);
        activity.secondTask.name.setText(appItem.getName());
        // A new listener is made on every bind, so a recycled row reports its current position,
        // not the one it was inflated for.
        activity.secondTask.layout.setOnClickListener(new TrendingClickListener(this, position));

        return row;
    }
}
