/*
 * Binds the eleven input views of an address form into final fields: first and last name, two
 * street lines, city, zip code, country, state, military city, phone number and a save switch.
 * Callers then use typed references instead of repeated id lookups. inflate adds the form's views
 * straight into a caller-supplied parent and binds against that parent, which becomes the root.
 * bind can also be called alone on a view tree that already holds the form. Every lookup must
 * succeed or the whole bind fails with the name of the first missing id, so a returned binding
 * never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText;
import com.evtetec.tdstoo.ui.wedgits.floatinginput.spinner.ShopDisneyFloatingInputSpinner;
import com.evtetec.tdstoo.ui.wedgits.phoneview.PhoneNumberView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class AddressFormViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShopDisneyFloatingInputEditText address;

  @NonNull
  public final ShopDisneyFloatingInputEditText address2;

  @NonNull
  public final ShopDisneyFloatingInputEditText city;

  @NonNull
  public final ShopDisneyFloatingInputSpinner country;

  @NonNull
  public final ShopDisneyFloatingInputEditText firstName;

  @NonNull
  public final ShopDisneyFloatingInputEditText lastName;

  @NonNull
  public final ShopDisneyFloatingInputSpinner militaryCity;

  @NonNull
  public final PhoneNumberView phoneNumber;

  @NonNull
  public final SwitchCompat saveAddress;

  @NonNull
  public final ShopDisneyFloatingInputSpinner state;

  @NonNull
  public final ShopDisneyFloatingInputEditText zipCode;

  /**
   * Private, so instances come only from bind, which checks every child before calling it.
   */
  private AddressFormViewBinding(@NonNull View rootView,
      @NonNull ShopDisneyFloatingInputEditText address,
      @NonNull ShopDisneyFloatingInputEditText address2,
      @NonNull ShopDisneyFloatingInputEditText city,
      @NonNull ShopDisneyFloatingInputSpinner country,
      @NonNull ShopDisneyFloatingInputEditText firstName,
      @NonNull ShopDisneyFloatingInputEditText lastName,
      @NonNull ShopDisneyFloatingInputSpinner militaryCity, @NonNull PhoneNumberView phoneNumber,
      @NonNull SwitchCompat saveAddress, @NonNull ShopDisneyFloatingInputSpinner state,
      @NonNull ShopDisneyFloatingInputEditText zipCode) {
    this.rootView = rootView;
    this.address = address;
    this.address2 = address2;
    this.city = city;
    this.country = country;
    this.firstName = firstName;
    this.lastName = lastName;
    this.militaryCity = militaryCity;
    this.phoneNumber = phoneNumber;
    this.saveAddress = saveAddress;
    this.state = state;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with an exception whose message is parent, since the form's
    // views need a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the binding is built on
    // parent itself and getRoot returns parent, not a new child.
    inflater.inflate(LayoutResources.address_form_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressFormViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss; if both et_city and sp_state were
    // absent, only et_city would be reported.
    missingId: {
      id = ViewIds.et_address;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id, which is what each break tests.
      ShopDisneyFloatingInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = ViewIds.et_address2;
      ShopDisneyFloatingInputEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = ViewIds.et_city;
      ShopDisneyFloatingInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = ViewIds.et_first_name;
      ShopDisneyFloatingInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = ViewIds.et_last_name;
      ShopDisneyFloatingInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = ViewIds.et_zip_code;
      ShopDisneyFloatingInputEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      id = ViewIds.phone_number_view;
      PhoneNumberView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = ViewIds.save_address_user_profile;
      SwitchCompat saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      id = ViewIds.sp_country;
      ShopDisneyFloatingInputSpinner country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = ViewIds.sp_military_city;
      ShopDisneyFloatingInputSpinner militaryCity = ViewBindings.findChildViewById(rootView, id);
      if (militaryCity == null) {
        break missingId;
      }

      id = ViewIds.sp_state;
      ShopDisneyFloatingInputSpinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view, so every field the constructor stores
      // is non-null.
      return new AddressFormViewBinding(rootView, address, address2, city, country, firstName,
          lastName, militaryCity, phoneNumber, saveAddress, state, zipCode);
    }
    // getResourceName turns the int id still held from the failed lookup back into its full
    // resource name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
