/*
 * Binds the add-new-address screen, whose NestedScrollView root holds an address form view, a
 * default checkbox, a save TextView, a title and error row, and two included layouts for the
 * header and a loader. The single inflate overload creates the tree from the add-address fragment
 * layout and passes it to bind, the only caller of the private constructor. Lookups run in a fixed
 * order and stop at the first absent id, throwing with that id's resource name, so a returned
 * binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.AddressView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class AddNewAddressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final CheckBox defaultCheckbox;

  @NonNull
  public final ToolbarAutoResizeBinding headerLayout;

  @NonNull
  public final ShopLoaderBinding progress;

  @NonNull
  public final TextView saveAddressButton;

  @NonNull
  public final LinearLayout titleAndError;

  private AddNewAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull AddressView addressView, @NonNull CheckBox defaultCheckbox,
      @NonNull ToolbarAutoResizeBinding headerLayout, @NonNull ShopLoaderBinding progress,
      @NonNull TextView saveAddressButton, @NonNull LinearLayout titleAndError) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.defaultCheckbox = defaultCheckbox;
    this.headerLayout = headerLayout;
    this.progress = progress;
    this.saveAddressButton = saveAddressButton;
    this.titleAndError = titleAndError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_add_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.address_view;
      // findChildViewById is generic, so its result is cast to the declared type. If the view
      // under this id is not an AddressView, a ClassCastException is thrown here instead of the
      // missing-view error.
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = ViewIds.default_checkbox;
      CheckBox defaultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckbox == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header include is bound through its own binding class, so a view missing inside it
      // fails there before progress and the later ids are looked up.
      ToolbarAutoResizeBinding binding_headerLayout = ToolbarAutoResizeBinding.bind(headerLayout);

      id = ViewIds.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ShopLoaderBinding binding_progress = ShopLoaderBinding.bind(progress);

      // The id constant is save_address and the view is a TextView, although the field name reads
      // as a button, so searching by the field name will not find the id.
      id = ViewIds.save_address;
      TextView saveAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressButton == null) {
        break missingId;
      }

      id = ViewIds.title_and_error;
      LinearLayout titleAndError = ViewBindings.findChildViewById(rootView, id);
      if (titleAndError == null) {
        break missingId;
      }

      return new AddNewAddressBinding((NestedScrollView) rootView, addressView, defaultCheckbox,
          binding_headerLayout, binding_progress, saveAddressButton, titleAndError);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
