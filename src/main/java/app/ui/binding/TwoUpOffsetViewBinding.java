/*
 * Binds a LinearLayout-rooted layout that contains a GridLayout and a text module view, and
 * exposes the root a second time as container. inflate creates the view tree and calls bind. bind
 * finds the grid first, then casts the root, then finds the text module, throwing with the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.evtetec.tdstoo.ui.wedgits.modules.TextModuleView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoUpOffsetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx GridLayout, so a platform GridLayout under this id would fail the cast
   * in bind with ClassCastException.
   */
  @NonNull
  public final GridLayout containerGridLayout;

  /**
   * Same instance as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextModuleView textModuleView;

  private TwoUpOffsetViewBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout containerGridLayout, @NonNull LinearLayout container,
      @NonNull TextModuleView textModuleView) {
    this.rootView = rootView;
    this.containerGridLayout = containerGridLayout;
    this.container = container;
    this.textModuleView = textModuleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoUpOffsetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so this layout's root is returned, then attaches it to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutResources.layout_two_up_offset_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoUpOffsetViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.containerGridLayout;
      GridLayout containerGridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerGridLayout == null) {
        break missingId;
      }

      // The root cast happens after the grid lookup, so a missing grid is reported by the
      // missing-view message even if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // If both the grid and the text module are missing, only containerGridLayout is reported,
      // because the grid lookup breaks out first.
      id = ViewIds.textModuleView;
      TextModuleView textModuleView = (TextModuleView) ViewBindings.findChildViewById(rootView, id);
      if (textModuleView == null) {
        break missingId;
      }

      return new TwoUpOffsetViewBinding((LinearLayout) rootView, containerGridLayout, container,
          textModuleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
