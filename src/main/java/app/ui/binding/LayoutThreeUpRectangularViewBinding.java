/*
 * Holds typed references to a layout whose linear root contains a grid and a text module view.
 * inflate builds the tree from the layout resource and delegates to bind. bind finds the grid and
 * text module by ID and builds the binding only when both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import com.evtetec.tdstoo.ui.wedgits.modules.TextModuleView;

public final class LayoutThreeUpRectangularViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextModuleView textModule;

  private LayoutThreeUpRectangularViewBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout gridLayout, @NonNull LinearLayout containerLayout,
      @NonNull TextModuleView textModule) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.containerLayout = containerLayout;
    this.textModule = textModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeUpRectangularViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. Attaching is left to addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutResources.layout_three_up_rectangular_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreeUpRectangularViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.containerGridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // containerLayout is the root itself, cast rather than looked up, so it needs no ID check
      // and leaves id unchanged. It is the same object as the binding's rootView, and the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = ViewIds.textModuleView;
      TextModuleView textModule = ViewBindings.findChildViewById(rootView, id);
      if (textModule == null) {
        break missingId;
      }

      return new LayoutThreeUpRectangularViewBinding((LinearLayout) rootView, gridLayout, containerLayout,
          textModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
