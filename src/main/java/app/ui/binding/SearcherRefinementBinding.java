/*
 * Wraps the searcher refinement layout with typed references to its title, its description and its
 * chip group. Both inflate overloads load the layout detached and delegate to bind. bind checks
 * the three children in order and builds the binding only when all are present.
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
import com.google.android.material.chip.ChipGroup;

/** Binding for layout_searcher_refinement_view.xml (a ConstraintLayout root). */
public final class SearcherRefinementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searcherTitle;

  @NonNull
  public final TextView searcherDescription;

  @NonNull
  public final ChipGroup containerSearcher;

  private SearcherRefinementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView searcherTitle, @NonNull TextView searcherDescription, @NonNull ChipGroup containerSearcher) {
    this.rootView = rootView;
    this.searcherTitle = searcherTitle;
    this.searcherDescription = searcherDescription;
    this.containerSearcher = containerSearcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearcherRefinementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearcherRefinementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added afterwards when asked; with attachToParent true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(LayoutResources.layout_searcher_refinement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearcherRefinementBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last tried when a break leaves the block. With searcherTitle and
    // searcherDescription present but containerSearcher absent, the message names
    // container_searcher.
    missingId: {
      id = ViewIds.searcher_title;
      TextView searcherTitle = ViewBindings.findChildViewById(rootView, id);
      if (searcherTitle == null) {
        break missingId;
      }

      id = ViewIds.searcher_description;
      TextView searcherDescription = ViewBindings.findChildViewById(rootView, id);
      if (searcherDescription == null) {
        break missingId;
      }

      id = ViewIds.container_searcher;
      // The generic lookup casts on assignment, so a view with this ID that is not a ChipGroup
      // throws ClassCastException instead of reaching the null check.
      ChipGroup containerSearcher = ViewBindings.findChildViewById(rootView, id);
      if (containerSearcher == null) {
        break missingId;
      }

      // The root is cast only after all children were found; a root of another type throws
      // ClassCastException.
      return new SearcherRefinementBinding((ConstraintLayout) rootView, searcherTitle, searcherDescription, containerSearcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
