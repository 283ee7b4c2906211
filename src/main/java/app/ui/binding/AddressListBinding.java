/*
 * Holds direct references to the views of an already inflated tree whose root is a LinearLayout,
 * namely one Button and one RecyclerView. bind finds each child by id, and the private constructor
 * is reached only after every lookup has succeeded, so callers get either a complete binding or an
 * exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewAddress;

  @NonNull
  public final RecyclerView recyclerView;

  private AddressListBinding(@NonNull LinearLayout rootView, @NonNull Button addNewAddress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addNewAddress = addNewAddress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    missingId: {
      id = ViewIds.add_new_address;
      Button addNewAddress = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddress == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AddressListBinding((LinearLayout) rootView, addNewAddress, recyclerView);
    }
    // Reached only through a break; if the button is found but the list is not, id equals
    // ViewIds.recyclerView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
