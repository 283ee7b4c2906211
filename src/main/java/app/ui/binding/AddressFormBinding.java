/*
 * Turns the inflated checkout address layout into an object with typed fields for the form, the
 * import row and the save button. inflate loads the layout detached, optionally adds it to parent,
 * then delegates to bind. bind looks the three children up in a fixed order and returns a binding
 * only if all of them exist. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.addressform.AddressFormView;

/**
 * Binds the checkout address step (address_fragment): the contacts import row, the address form
 * and the save button.
 */
public final class AddressFormBinding implements ViewBinding {
  /**
   * The same LinearLayout as the view given to bind, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressFormView addressFormView;

  @NonNull
  public final LinearLayout importFromContacts;

  @NonNull
  public final Button saveAddress;

  private AddressFormBinding(@NonNull LinearLayout rootView, @NonNull AddressFormView addressFormView,
      @NonNull LinearLayout importFromContacts, @NonNull Button saveAddress) {
    this.rootView = rootView;
    this.addressFormView = addressFormView;
    this.importFromContacts = importFromContacts;
    this.saveAddress = saveAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the root stays
    // detached until addView. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutResources.address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run form, then import row, then save button. For example, with the import row and
    // save button both missing, the break leaves id at import_from_contacts and save_address is
    // never searched.
    missingId: {
      id = ViewIds.address_form_view;
      AddressFormView addressFormView = ViewBindings.findChildViewById(rootView, id);
      if (addressFormView == null) {
        break missingId;
      }

      id = ViewIds.import_from_contacts;
      LinearLayout importFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (importFromContacts == null) {
        break missingId;
      }

      id = ViewIds.save_address;
      Button saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // only when every child exists.
      return new AddressFormBinding((LinearLayout) rootView, addressFormView, importFromContacts,
          saveAddress);
    }
    // If the id is not among the view's resources, getResourceName throws
    // Resources.NotFoundException instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
