/*
 * Binds the contact info form layout to typed references for its email, first name, last name,
 * opt-in and phone number children. inflate inflates the layout straight into the given parent and
 * then binds that parent, so the parent itself becomes the root. bind can also be called on a view
 * that was inflated elsewhere. bind looks up each child under the root in a fixed order and stops
 * at the first one that is absent, and the fields never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.contactform.OptInView;
import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText;
import com.evtetec.tdstoo.ui.wedgits.phoneview.PhoneNumberView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ContactInfoFormBinding implements ViewBinding {
  /**
   * The view the children were found under; when created through inflate this is the parent that
   * was passed in, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShopDisneyFloatingInputEditText emailField;

  @NonNull
  public final ShopDisneyFloatingInputEditText firstNameField;

  @NonNull
  public final ShopDisneyFloatingInputEditText lastNameField;

  @NonNull
  public final OptInView optInView;

  @NonNull
  public final PhoneNumberView phoneNumberView;

  private ContactInfoFormBinding(@NonNull View rootView,
      @NonNull ShopDisneyFloatingInputEditText emailField,
      @NonNull ShopDisneyFloatingInputEditText firstNameField,
      @NonNull ShopDisneyFloatingInputEditText lastNameField, @NonNull OptInView optInView,
      @NonNull PhoneNumberView phoneNumberView) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.optInView = optInView;
    this.phoneNumberView = phoneNumberView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added into parent rather than returned as a separate view, so a null parent
    // cannot be accepted; this check fails fast with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, so the
    // return value is not needed and bind runs on parent.
    inflater.inflate(LayoutResources.contact_info_form_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ContactInfoFormBinding bind(@NonNull View rootView) {
    // Required children must be present; otherwise the id of the first missing one is reported.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves it
    // naming the missing view; reaching the return means all five children were found.
    missingId: {
      id = ViewIds.et_email;
      ShopDisneyFloatingInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = ViewIds.et_first_name;
      ShopDisneyFloatingInputEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = ViewIds.et_last_name;
      ShopDisneyFloatingInputEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = ViewIds.opt_in_view;
      OptInView optInView = ViewBindings.findChildViewById(rootView, id);
      if (optInView == null) {
        break missingId;
      }

      id = ViewIds.phone_number_view;
      PhoneNumberView phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      return new ContactInfoFormBinding(rootView, emailField, firstNameField, lastNameField,
          optInView, phoneNumberView);
    }
    // Example: if et_email is found but et_first_name is not, id is et_first_name here, and the
    // message ends with its full resource name in the form package:id/et_first_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
