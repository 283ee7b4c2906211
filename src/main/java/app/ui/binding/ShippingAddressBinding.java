/*
 * Binds a layout with a LinearLayout root to eighteen public fields. These are ten
 * AddressViewEditText inputs, four Spinners, a LinearLayout, a FrameLayout, a TextView, and
 * rootLayout, which is the root itself. inflate creates the view and passes it to bind. bind looks
 * up seventeen children in a fixed order, and the first one not found ends the search and is named
 * in a NullPointerException. Every child is required, so a layout lacking any one of them cannot
 * be bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.AddressViewEditText;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ShippingAddressBinding implements ViewBinding {
    /**
     * The AddressViewEditText fields are stored exactly as found. The only type check is the
     * generic return of findChildViewById, so a view of another class under one of these IDs fails
     * with ClassCastException at assignment in bind.
     */
    public final AddressViewEditText address;

    public final AddressViewEditText address2;

    public final AddressViewEditText city;

    public final AddressViewEditText company;

    /**
     * country and state are Spinners while stateText is an AddressViewEditText. bind requires all
     * of them, so the layout must contain both the state Spinner and stateText.
     */
    public final Spinner country;

    public final Spinner countryCode;

    public final AddressViewEditText firstName;

    /**
     * importFromContacts and importFromContactsTextView are two separate lookups from the root.
     * bind does not check that one contains the other.
     */
    public final LinearLayout importFromContacts;

    public final TextView importFromContactsTextView;

    public final AddressViewEditText lastName;

    /**
     * militaryCities is a FrameLayout, while spMilitaryCities and tvMilitaryCity are separate
     * lookups. All three must be present.
     */
    public final FrameLayout militaryCities;

    public final AddressViewEditText phone;

    /**
     * Refers to the same LinearLayout as the private root, since bind assigns both from a cast of
     * rootView.
     */
    public final LinearLayout rootLayout;

    public final Spinner spMilitaryCities;

    public final Spinner state;

    public final AddressViewEditText stateText;

    public final AddressViewEditText tvMilitaryCity;

    public final AddressViewEditText zipCode;

    /**
     * The parameter order must match the argument order in bind. Many parameters share a type, so
     * a swap would compile silently.
     */
    private ShippingAddressBinding(LinearLayout root, AddressViewEditText address,
            AddressViewEditText address2, AddressViewEditText city, AddressViewEditText company,
            Spinner country, Spinner countryCode, AddressViewEditText firstName,
            LinearLayout importFromContacts, TextView importFromContactsTextView,
            AddressViewEditText lastName, FrameLayout militaryCities, AddressViewEditText phone,
            LinearLayout rootLayout, Spinner spMilitaryCities, Spinner state,
            AddressViewEditText stateText, AddressViewEditText tvMilitaryCity,
            AddressViewEditText zipCode) {
        this.root = root;
        this.address = address;
        this.address2 = address2;
        this.city = city;
        this.company = company;
        this.country = country;
        this.countryCode = countryCode;
        this.firstName = firstName;
        this.importFromContacts = importFromContacts;
        this.importFromContactsTextView = importFromContactsTextView;
        this.lastName = lastName;
        this.militaryCities = militaryCities;
        this.phone = phone;
        this.rootLayout = rootLayout;
        this.spMilitaryCities = spMilitaryCities;
        this.state = state;
        this.stateText = stateText;
        this.tvMilitaryCity = tvMilitaryCity;
        this.zipCode = zipCode;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    private final LinearLayout root;

    public static ShippingAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false gives the view the parent's layout parameters. Attaching is left to
        // the attachToParent check.
        View root = inflater.inflate(LayoutResources.layout_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new binding on every call. The binding holds view references only and keeps no
     * state of its own.
     */
    public static ShippingAddressBinding bind(View rootView) {
        int id;
        missingId: {
            // With seventeen required lookups, the first missing ID in this sequence is the one
            // reported. Later ones are not checked until it is present.
            id = ViewIds.address;
            AddressViewEditText address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = ViewIds.address2;
            AddressViewEditText address2 = ViewBindings.findChildViewById(rootView, id);
            if (address2 == null) {
                break missingId;
            }

            id = ViewIds.city;
            AddressViewEditText city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = ViewIds.company;
            AddressViewEditText company = ViewBindings.findChildViewById(rootView, id);
            if (company == null) {
                break missingId;
            }

            id = ViewIds.country;
            Spinner country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            id = ViewIds.country_code;
            Spinner countryCode = ViewBindings.findChildViewById(rootView, id);
            if (countryCode == null) {
                break missingId;
            }

            id = ViewIds.first_name;
            AddressViewEditText firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = ViewIds.import_from_contacts;
            LinearLayout importFromContacts = ViewBindings.findChildViewById(rootView, id);
            if (importFromContacts == null) {
                break missingId;
            }

            id = ViewIds.import_from_contacts_text_view;
            TextView importFromContactsTextView = ViewBindings.findChildViewById(rootView, id);
            if (importFromContactsTextView == null) {
                break missingId;
            }

            id = ViewIds.last_name;
            AddressViewEditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = ViewIds.military_cities;
            FrameLayout militaryCities = ViewBindings.findChildViewById(rootView, id);
            if (militaryCities == null) {
                break missingId;
            }

            id = ViewIds.phone;
            AddressViewEditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            // This cast sits between the phone and sp_military_cities lookups. A root that is not
            // a LinearLayout therefore throws ClassCastException only after the first twelve
            // lookups succeed, and before the rest are checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = ViewIds.sp_military_cities;
            Spinner spMilitaryCities = ViewBindings.findChildViewById(rootView, id);
            if (spMilitaryCities == null) {
                break missingId;
            }

            id = ViewIds.state;
            Spinner state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = ViewIds.state_text;
            AddressViewEditText stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = ViewIds.tv_military_city;
            AddressViewEditText tvMilitaryCity = ViewBindings.findChildViewById(rootView, id);
            if (tvMilitaryCity == null) {
                break missingId;
            }

            id = ViewIds.zip_code;
            AddressViewEditText zipCode = ViewBindings.findChildViewById(rootView, id);
            if (zipCode == null) {
                break missingId;
            }

            // rootView is cast again for root, giving the same object already held in rootLayout.
            return new ShippingAddressBinding((LinearLayout) rootView, address, address2, city, company, country, countryCode, firstName, importFromContacts, importFromContactsTextView, lastName, militaryCities, phone, rootLayout, spMilitaryCities, state, stateText, tvMilitaryCity, zipCode);
        }
        // id was last set by the failing lookup. For example, a layout missing only zip_code
        // passes sixteen checks and reports that ID's resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException carrying the resource name, not a null
        // dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
