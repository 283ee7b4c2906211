/*
 * Wraps a three-up rectangular module view inside a LinearLayout root. inflate builds the tree
 * from the three-up rectangular item layout, attaches it only when asked, and calls bind. bind
 * resolves the single module view by id and throws naming that id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.modules.ThreeUpRectangularModuleView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ThreeUpRectangularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThreeUpRectangularModuleView threeUpRectangularView;

  private ThreeUpRectangularBinding(@NonNull LinearLayout rootView,
      @NonNull ThreeUpRectangularModuleView threeUpRectangularView) {
    this.rootView = rootView;
    this.threeUpRectangularView = threeUpRectangularView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeUpRectangularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below does the attaching.
    View root = inflater.inflate(LayoutResources.item_feature_three_up_rectangular_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeUpRectangularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.threeUpRectangularView;
      // The lookup result is cast to ThreeUpRectangularModuleView, so a different class under this
      // id throws ClassCastException rather than the missing-view error.
      ThreeUpRectangularModuleView threeUpRectangularView = ViewBindings.findChildViewById(rootView, id);
      if (threeUpRectangularView == null) {
        break missingId;
      }

      // This requires the root to be a LinearLayout.
      return new ThreeUpRectangularBinding((LinearLayout) rootView, threeUpRectangularView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
