/*
 * Click handler that passes the details screen's phone, place name and address to the system
 * contacts app, so the user can view or save the place as a contact.
 */
package spicy.grapes.place.aroundme.studio;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

class ContactClickListener implements View.OnClickListener {
    final Spicy_PlaceDetailsActivity activity;

    ContactClickListener(Spicy_PlaceDetailsActivity activity){
        this.activity=activity;
    }
    /**
     * "-NA-" marks a place with no phone. Otherwise this opens show-or-create contact for that
     * number, prefilled with the name and the address.
     */
    @Override
    public void onClick(View v) {
        if (activity.phone.equals("-NA-")) {
            Toast.makeText(activity.getApplicationContext(), "Phone number not avilable",
                    Toast.LENGTH_LONG).show();
        } else {
            // Any failure to start the intent, such as no app handling it, is swallowed, so the
            // click then does nothing.
            try {
                // The tel: data makes the contacts app look up that number, showing a matching
                // contact or offering to create one.
                Intent in = new Intent(
                        ContactsContract.Intents.SHOW_OR_CREATE_CONTACT,
                        ContactsContract.Contacts.CONTENT_URI);
                in.setData(Uri.parse("tel:" + activity.phone));
                in.putExtra(ContactsContract.Intents.Insert.NAME, activity.placeName);
                in.putExtra(ContactsContract.Intents.Insert.POSTAL, activity.address);


                activity.startActivity(in);

            } catch (Exception e) {

            }
        }
    }
}
