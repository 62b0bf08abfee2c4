/*
 * Feeds a grid or list with one cell per drawable in iconIds, in array order. getCount gives the
 * array length, getItem gives the drawable id at a position, and getView inflates R.layout.list
 * and puts that drawable into its img view. The position is the only link between a cell and its
 * icon, since getItemId returns 0 for every row.
 */
package spicy.grapes.place.aroundme.studio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class CategoryIconAdapter extends BaseAdapter {

	private Context context;

	// Keep all Images in array
	private Integer[] iconIds = { R.drawable.accounting,
			R.drawable.airports, R.drawable.amusement,
			R.drawable.aquerium, R.drawable.artgallery,
			R.drawable.atms, R.drawable.bakery, R.drawable.bank,
			R.drawable.bar, R.drawable.salon,
			R.drawable.bank, R.drawable.bookstore,
			R.drawable.boling, R.drawable.bus, R.drawable.coffeecafe,
			R.drawable.camp, R.drawable.cardealer, R.drawable.car2,
			R.drawable.car3, R.drawable.car4, R.drawable.casino,
			R.drawable.cemetary, R.drawable.church,
			R.drawable.cityhall, R.drawable.clothstore,
			R.drawable.convience, R.drawable.court, R.drawable.dentist,
			R.drawable.department, R.drawable.doctor,
			R.drawable.electronic, R.drawable.electronicstore,
			R.drawable.embassy, R.drawable.establishment,
			R.drawable.finance, R.drawable.fire, R.drawable.florist,
			R.drawable.food, R.drawable.funeralhome,
			R.drawable.furniture, R.drawable.fuel,
			R.drawable.generalcontaractor, R.drawable.supermarket,
			R.drawable.gym, R.drawable.haircare,
			R.drawable.hardware, R.drawable.health, R.drawable.temple,
			R.drawable.homegoodsstore, R.drawable.hospital,
			R.drawable.insurance, R.drawable.jewellery,
			R.drawable.laundry, R.drawable.lawwer,
			R.drawable.library, R.drawable.liqor,
			R.drawable.governament, R.drawable.lock, R.drawable.lodging,
			R.drawable.mealdelivery, R.drawable.mealtakeaway,
			R.drawable.mossque, R.drawable.movierental,
			R.drawable.theatre, R.drawable.movingcompany,
			R.drawable.museum, R.drawable.nightclub,
			R.drawable.painter, R.drawable.park, R.drawable.parking,
			R.drawable.petstore, R.drawable.pharmacy,
			R.drawable.physiotherapy, R.drawable.palaceworship,
			R.drawable.plumber, R.drawable.police,
			R.drawable.postoffice, R.drawable.realestate,
			R.drawable.restaurant, R.drawable.roffingcontractor,
			R.drawable.rvparking, R.drawable.school,
			R.drawable.shoestore, R.drawable.shopping, R.drawable.spa,
			R.drawable.stadium, R.drawable.storage,
			R.drawable.store, R.drawable.subwaystation,
			R.drawable.synagogue, R.drawable.taxxi, R.drawable.trains,
			R.drawable.travel, R.drawable.university,
			R.drawable.veternary, R.drawable.zoo };

	// Constructor
	public CategoryIconAdapter(Context c) {
		context = c;
	}

	@Override
	public int getCount() {
		// The array holds 96 icons; R.drawable.bank sits at both index 7 and index 10, so those
		// two cells look the same.
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed drawable id; a position outside 0 to 95 throws
		// ArrayIndexOutOfBoundsException.
		return iconIds[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never reused; the SuppressLint
		// annotation hides the lint warning about that.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root the attach flag has no effect, and the inflated root view itself is
		// returned, without layout parameters from a parent.
		View rowView = inflater.inflate(R.layout.list, null, true);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
		imageView.setImageResource(iconIds[position]);
		return rowView;
	}
}
