/*
 * Binds a list item layout with a ConstraintLayout root and one franchise list view child. inflate
 * creates the item, optionally adds it to a parent, then binds the new item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.franchise.FranchiseListView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class FranchiseListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FranchiseListView franchiseMenu;

  private FranchiseListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FranchiseListView franchiseMenu) {
    this.rootView = rootView;
    this.franchiseMenu = franchiseMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FranchiseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without adding the view yet; it is
    // added below only when asked.
    View root = inflater.inflate(LayoutResources.franchise_list_item, parent, false);
    if (attachToParent) {
      // parent is touched here only when attachToParent is true, so a null parent is acceptable
      // when no attach is requested.
      parent.addView(root);
    }
    // Binding the returned root rather than parent means the binding's root is the item itself
    // whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FranchiseListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.franchise_menu;
      FranchiseListView franchiseMenu = ViewBindings.findChildViewById(rootView, id);
      if (franchiseMenu == null) {
        break missingId;
      }

      return new FranchiseListItemBinding((ConstraintLayout) rootView, franchiseMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
