/*
 * BaseAdapter that draws the list screen's rows straight from the activity's places list: each row
 * shows a place's name, vicinity and distance, in miles or kilometres according to unitSpinner.
 * Rows are recycled through a PlaceViewHolder stored as the view tag.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class PlaceListAdapter extends BaseAdapter {
    final Spicy_ListView_Avctivity activity;
    Context context;
    LayoutInflater inflater;

    public PlaceListAdapter(Spicy_ListView_Avctivity activity,Context context) {
        super();
        this.activity=activity;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null places list makes size throw, caught here, so the list shows zero rows until
        // places is set.
        int count = 0;
        try {
            count = activity.places.size();
        } catch (Exception e) {

        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values; click handling reads activity.places by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlaceViewHolder holder;
        if (convertView == null) {
            holder = null;
            try {
                convertView = inflater.inflate(R.layout.listitem, null);
                holder = new PlaceViewHolder(this);
                convertView.setTag(holder);
            } catch (Exception e) {

            }
        } else {
            holder = (PlaceViewHolder) convertView.getTag();
        }
        // The three views are looked up again on every call, even for a recycled row, so the
        // holder only spares creating a new tag.
        holder.name = (TextView) convertView.findViewById(R.id.name);
        holder.address = (TextView) convertView.findViewById(R.id.address);
        holder.distance = (TextView) convertView.findViewById(R.id.distance);

        try {
            holder.name.setText(((String) activity.places.get(position).get("name"))
                    .toString());
        } catch (Exception e) {

        }
        try {
            holder.address.setText(((String) activity.places.get(position).get("vicinity"))
                    .toString());
        } catch (Exception e) {

        }
        try {
            // Spinner position 1 shows the mi value with MI; any other position, including 0,
            // shows km with KM, for example 2.4 KM.
            if (activity.unitSpinner.getSelectedItemPosition() == 1) {
                holder.distance.setText(new StringBuilder((String) activity.places
                        .get(position).get("mi")).append(" MI").toString());
            } else {
                holder.distance.setText(new StringBuilder((String) activity.places
                        .get(position).get("km")).append(" KM").toString());
            }

        } catch (Exception e) {

        }

        return convertView;
    }

}
