/*
 * Binds a layout whose LinearLayout root holds a GridLayout and a TextModuleView. bind finds the
 * grid, casts the root, then finds the text module, and throws naming the first missing view.
 * inflate creates the layout and delegates to bind.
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

/**
 * View binding for the {@code layout_three_up_offset_view.xml} layout resource.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class TextModuleGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  // The androidx GridLayout type, so the view under containerGridLayout must be that class and not
  // the platform GridLayout.
  @NonNull
  public final GridLayout containerGrid;

  // Same object as the private root, because bind casts the root view into both.
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextModuleView textModule;

  private TextModuleGridBinding(@NonNull LinearLayout root, @NonNull GridLayout containerGrid,
                                @NonNull LinearLayout contentContainer,
                                @NonNull TextModuleView textModule) {
    this.root = root;
    this.containerGrid = containerGrid;
    this.contentContainer = contentContainer;
    this.textModule = textModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextModuleGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Holds the ID being searched, so the throw after the block can name it.
      id = ViewIds.containerGridLayout;
      GridLayout containerGrid = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerGrid == null) {
        break missingId;
      }

      // Cast between the two lookups. A root that is not a LinearLayout fails here after the grid
      // has already been found.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = ViewIds.textModuleView;
      TextModuleView textModule = (TextModuleView) ViewBindings.findChildViewById(rootView, id);
      if (textModule == null) {
        break missingId;
      }

      // contentContainer fills both the root slot and the public contentContainer field.
      return new TextModuleGridBinding(contentContainer, containerGrid, contentContainer,
              textModule);
    }
    // Example: if the grid exists but textModuleView does not, id equals textModuleView here and
    // that is the ID reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextModuleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(LayoutResources.layout_three_up_offset_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
