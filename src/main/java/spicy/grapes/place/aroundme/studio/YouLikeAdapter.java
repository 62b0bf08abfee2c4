/*
 * ArrayAdapter that binds PlaceItems to you-like rows with an icon, a name, an install button and
 * a clickable layout. getView inflates a row only when no recycled view is passed, caches its
 * views in a YouLikeViewHolder set as the row's tag, and reads that tag back for recycled rows.
 * Icons load through the activity's image loader and options, and every bind sets a new
 * YouLikeClickListener holding the row position.
 */
package spicy.grapes.place.aroundme.studio;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import spicy.grapes.place.aroundme.studio.utils.PlaceItem;

class YouLikeAdapter extends ArrayAdapter {
    final Light_Treding_Activity activity;
    /**
     * The constructor replaces this with data, the same list handed to the superclass.
     */
    ArrayList items = new ArrayList();
    int layoutResource;
    Context context;

    public YouLikeAdapter(Light_Treding_Activity host, Context context, int layoutResourceId,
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
            // With attachToRoot false the parent's layout params apply, while the list itself adds
            // the row.
            row = inflater.inflate(layoutResource, viewGroup, false);
            // The holder is kept in the activity's youLikeHolder, so that field always refers
            // to the holder of the last row bound.
            activity.youLikeHolder = new YouLikeViewHolder();
            activity.youLikeHolder.logo = (ImageView) row
                    .findViewById(R.id.youlike_imglogo);
            activity.youLikeHolder.name = (TextView) row
                    .findViewById(R.id.youlike_txtname);
            // The install button is looked up and cached here but given no listener in this
            // method.
            activity.youLikeHolder.installButton = (Button) row
                    .findViewById(R.id.youlike_install);
            activity.youLikeHolder.layout = (RelativeLayout) row
                    .findViewById(R.id.youlike_lay);
            row.setTag(activity.youLikeHolder);
        } else {
            activity.youLikeHolder = (YouLikeViewHolder) row.getTag();
        }

        PlaceItem appItem = (PlaceItem) items.get(position);
        activity.imageLoader.displayImage(appItem.getIconUrl(),
                activity.youLikeHolder.logo, activity.imageOptions);
        activity.youLikeHolder.name.setText(appItem.getName());
        // A new listener per bind keeps a recycled row's click tied to its current position.
        activity.youLikeHolder.layout.setOnClickListener(new YouLikeClickListener(this, position));

        return row;
    }
}
