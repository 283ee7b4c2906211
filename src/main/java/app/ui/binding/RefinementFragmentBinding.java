/*
 * Binds the refinement fragment: a CoordinatorLayout root containing one included bottom-sheet
 * layout. inflate builds the tree from the refinement fragment layout and hands it to bind. bind
 * finds the included view, wraps it in its own binding, and exposes the root twice, as getRoot()
 * and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class RefinementFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RefinementBottomSheetBinding refinementLayout;

  @NonNull
  public final CoordinatorLayout container;

  private RefinementFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RefinementBottomSheetBinding refinementLayout,
      @NonNull CoordinatorLayout container) {
    this.rootView = rootView;
    this.refinementLayout = refinementLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefinementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens solely through addView.
    View root = inflater.inflate(LayoutResources.fragment_refinement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefinementFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.refinementLayout;
      View refinementLayout = ViewBindings.findChildViewById(rootView, id);
      if (refinementLayout == null) {
        break missingId;
      }
      // A required view missing inside the bottom sheet throws from
      // RefinementBottomSheetBinding.bind, with the nested layout's id in the message, not from
      // this method.
      RefinementBottomSheetBinding binding_refinementLayout = RefinementBottomSheetBinding.bind(refinementLayout);

      // container is the same object as rootView, so it can never be the missing view.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      return new RefinementFragmentBinding((CoordinatorLayout) rootView, binding_refinementLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
