/*
 * Wraps the shipping methods fragment's layout, exposing its list of methods, its save button and
 * its scrolling root. bind looks up the two children under the root and reuses the root itself as
 * scrollView. It returns the binding only when both children exist, and otherwise throws with the
 * missing id's resource name. inflate builds the tree first and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class FragmentShippingMethodsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView shippingMethodsRecycler;

  @NonNull
  public final Button saveShippingMethod;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentShippingMethodsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView shippingMethodsRecycler, @NonNull Button saveShippingMethod,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.shippingMethodsRecycler = shippingMethodsRecycler;
    this.saveShippingMethod = saveShippingMethod;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_shipping_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingMethodsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported below.
    int id;
    missingId: {
      // The id name rv_shipping_methods differs from the field shippingMethodsRecycler it fills,
      // so match the id, not the field name, when editing the layout.
      id = ViewIds.rv_shipping_methods;
      RecyclerView shippingMethodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodsRecycler == null) {
        break missingId;
      }

      id = ViewIds.save_shipping_method;
      Button saveShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (saveShippingMethod == null) {
        break missingId;
      }

      // scrollView is the root itself, taken without a lookup, so it cannot trigger the
      // missing-view path. It and getRoot return the same NestedScrollView object, and a root of
      // any other type fails at this cast.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentShippingMethodsBinding((NestedScrollView) rootView,
          shippingMethodsRecycler, saveShippingMethod, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
