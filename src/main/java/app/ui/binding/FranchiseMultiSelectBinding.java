/*
 * Holds typed references to the title and franchise list of the inflated franchise multi-select
 * layout. Either inflate overload loads the layout and passes the root to bind. bind finds the
 * title, then the list, and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.wedgits.franchise.FranchiseListView;

/** Binding for franchise_multi_select_view.xml (a ConstraintLayout root). */
public final class FranchiseMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView franchiseTitle;

  @NonNull
  public final FranchiseListView franchiseListView;

  private FranchiseMultiSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView franchiseTitle, @NonNull FranchiseListView franchiseListView) {
    this.rootView = rootView;
    this.franchiseTitle = franchiseTitle;
    this.franchiseListView = franchiseListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FranchiseMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FranchiseMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. addView with a null parent would
    // throw when attachToParent is true.
    View root = inflater.inflate(LayoutResources.franchise_multi_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FranchiseMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // With the title missing, the list is never searched, so only the title's id is reported even
    // if both are absent.
    missingId: {
      id = ViewIds.franchise_title;
      TextView franchiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (franchiseTitle == null) {
        break missingId;
      }

      id = ViewIds.franchise_list_view;
      FranchiseListView franchiseListView = ViewBindings.findChildViewById(rootView, id);
      if (franchiseListView == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for any other root type.
      return new FranchiseMultiSelectBinding((ConstraintLayout) rootView, franchiseTitle, franchiseListView);
    }
    // getResourceName gives the readable name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
