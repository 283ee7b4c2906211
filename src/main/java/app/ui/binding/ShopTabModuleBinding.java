/*
 * Binds a shop tab module: a ConstraintLayout holding a title and a RecyclerView. inflate()
 * creates it detached, adds it to parent when attachToParent is true, and then binds the new root.
 * bind() needs both views and throws a NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A view binding class for the view shop_tab_module_view
 */
public final class ShopTabModuleBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView title;

  private ShopTabModuleBinding(@NonNull ConstraintLayout rootView,
                               @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;

    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopTabModuleBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attaching to the next step, while parent still shapes the root's layout
    // params.
    View root = inflater.inflate(LayoutResources.shop_tab_module_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopTabModuleBinding bind(@NonNull View rootView) {
    // The recycler is checked before the title, so a layout missing both reports the recycler's
    // ID.
    int viewId = ViewIds.shop_tab_module_recycler_view;
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
      if (recyclerView == null) {
        break missingId;
      }

      viewId = ViewIds.shop_tab_module_title;
      TextView title = ViewBindings.findChildViewById(rootView, viewId);
      if (title == null) {
        break missingId;
      }

      // Cast only after both lookups pass; a root of another type throws ClassCastException.
      return new ShopTabModuleBinding((ConstraintLayout) rootView, recyclerView, title);
    }

    // Reached only through a break, with viewId still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
