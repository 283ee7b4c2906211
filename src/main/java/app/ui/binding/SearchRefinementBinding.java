/*
 * Gives typed access to a refinement panel made of a title, a search field, a close button and a
 * chip group. inflate loads the layout detached, adds it to a parent when asked, and passes the
 * root to bind. bind looks up the four children in a fixed order and builds the binding only if
 * all of them are found. Otherwise it throws NullPointerException naming the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.google.android.material.chip.ChipGroup;

/** Binding for search_refinement_view.xml (a ConstraintLayout root). */
public final class SearchRefinementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchRefinementsTitle;

  @NonNull
  public final SearchView searchRefinementsView;

  @NonNull
  public final ImageButton imgButtonClose;

  @NonNull
  public final ChipGroup refinementsContainer;

  private SearchRefinementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView searchRefinementsTitle, @NonNull SearchView searchRefinementsView, @NonNull ImageButton imgButtonClose, @NonNull ChipGroup refinementsContainer) {
    this.rootView = rootView;
    this.searchRefinementsTitle = searchRefinementsTitle;
    this.searchRefinementsView = searchRefinementsView;
    this.imgButtonClose = imgButtonClose;
    this.refinementsContainer = refinementsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRefinementBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root gets no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRefinementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and then adding explicitly means the binding wraps the layout's own root;
    // attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutResources.search_refinement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRefinementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. If the title and the search view resolve but
    // img_button_close does not, the break leaves id at img_button_close and refinements_container
    // is never searched.
    missingId: {
      id = ViewIds.search_refinements_title;
      TextView searchRefinementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRefinementsTitle == null) {
        break missingId;
      }

      id = ViewIds.search_refinements_view;
      // findChildViewById is generic, so the assignment casts its result. A view with this ID that
      // is not an appcompat SearchView throws ClassCastException rather than the missing-view
      // error.
      SearchView searchRefinementsView = ViewBindings.findChildViewById(rootView, id);
      if (searchRefinementsView == null) {
        break missingId;
      }

      id = ViewIds.img_button_close;
      ImageButton imgButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imgButtonClose == null) {
        break missingId;
      }

      id = ViewIds.refinements_container;
      ChipGroup refinementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (refinementsContainer == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new SearchRefinementBinding((ConstraintLayout) rootView, searchRefinementsTitle, searchRefinementsView, imgButtonClose, refinementsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
