/*
 * ArrayAdapter for the home screen's icon list: each row shows one PlaceItem's icon, loaded
 * through the activity's imageLoader from its URL, and its name. Rows are recycled with an
 * IconViewHolder kept as the row tag, and that holder is also stored on the activity as
 * iconHolder.
 */
package spicy.grapes.place.aroundme.studio;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import spicy.grapes.place.aroundme.studio.utils.PlaceItem;

class IconListAdapter extends ArrayAdapter {
    final Spicy_HomeActivity activity;
    ArrayList items=new ArrayList();
    int layoutRes;
    Context context;
    public IconListAdapter(Spicy_HomeActivity activity,Context context, int resource, ArrayList objects) {
        super(context, resource, objects);
        this.activity=activity;
        layoutRes = resource;
        this.context = context;
        items = objects;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            // The context has to be an Activity, since its layout inflater is reached through a
            // cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutRes, parent, false);

            activity.iconHolder = new IconViewHolder();
            activity.iconHolder.icon = (ImageView) row.findViewById(R.id.bottom_icon);
            activity.iconHolder.name = (TextView) row.findViewById(R.id.bottom_name);
            row.setTag(activity.iconHolder);
        } else {
            // A recycled row already carries its holder, so findViewById runs only once per
            // inflated row.
            activity.iconHolder = (IconViewHolder) row.getTag();
        }

        PlaceItem pi = (PlaceItem) items.get(position);
        activity.imageLoader.displayImage(pi.getIconUrl(), activity.iconHolder.icon);
        activity.iconHolder.name.setText(pi.getName());
        return row;
    }
}
