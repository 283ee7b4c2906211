/*
 * Binds a phone-number input made of a country-code spinner and a phone edit field, both custom
 * floating-input widgets. inflate puts the layout's views into parent and binds parent itself, so
 * getRoot returns that container. bind finds the edit field, then the spinner, and throws naming
 * the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText;
import com.evtetec.tdstoo.ui.wedgits.floatinginput.spinner.ShopDisneyFloatingInputSpinner;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShopDisneyFloatingInputEditText etPhone;

  @NonNull
  public final ShopDisneyFloatingInputSpinner spCountryCode;

  private PhoneNumberBinding(@NonNull View rootView,
      @NonNull ShopDisneyFloatingInputEditText etPhone,
      @NonNull ShopDisneyFloatingInputSpinner spCountryCode) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.spCountryCode = spCountryCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is unused: the inflated views end up under parent, which is what bind
    // receives.
    inflater.inflate(LayoutResources.phone_number_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // A break lands below the block with id set to the failing lookup. getResourceName then turns
    // it into a readable name for the exception.
    missingId: {
      id = ViewIds.et_phone;
      ShopDisneyFloatingInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.sp_country_code;
      ShopDisneyFloatingInputSpinner spCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spCountryCode == null) {
        break missingId;
      }

      // The root is stored as given, with no cast, so any View type is accepted as long as both
      // children are found.
      return new PhoneNumberBinding(rootView, etPhone, spCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
