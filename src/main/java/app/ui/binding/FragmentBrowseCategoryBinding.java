/*
 * Wraps the browse category fragment's layout, whose only required child is a RecyclerView, in an
 * object holding that list and its ConstraintLayout root. inflate builds the tree and hands its
 * root to bind, which either returns the binding or throws naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class FragmentBrowseCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView browseRecycler;

  private FragmentBrowseCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView browseRecycler) {
    this.rootView = rootView;
    this.browseRecycler = browseRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters; when attachToParent is
    // true the root is added by hand and parent must be non-null.
    View root = inflater.inflate(LayoutResources.fragment_browse_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseCategoryBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported below.
    int id;
    missingId: {
      id = ViewIds.browse_recycler;
      RecyclerView browseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (browseRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails before any binding exists.
      return new FragmentBrowseCategoryBinding((ConstraintLayout) rootView, browseRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
