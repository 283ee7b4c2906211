/*
 * Binds the square carousel: a LinearLayout root containing a products RecyclerView and a text
 * module view. inflate() builds the layout detached, optionally adds it to parent, and binds the
 * new root. bind() casts the root first, then requires both children, throwing a
 * NullPointerException that names the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.modules.TextModuleView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class SquareCarouselBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * The same object as rootView; both are set from the one cast in bind().
   */
  @NonNull public final LinearLayout layout;
  @NonNull public final RecyclerView productsRecycler;
  @NonNull public final TextModuleView textModule;

  private SquareCarouselBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
                                @NonNull RecyclerView productsRecycler,
                                @NonNull TextModuleView textModule) {
    this.rootView = rootView;

    this.layout = layout;
    this.productsRecycler = productsRecycler;
    this.textModule = textModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareCarouselBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.layout_square_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareCarouselBinding bind(@NonNull View rootView) {
    // Reuse the field for the cast root view.
    LinearLayout layout = (LinearLayout) rootView;

    // Because the cast above runs first, a root that is not a LinearLayout fails with
    // ClassCastException before any ID is checked.
    int viewId = ViewIds.productsRecycleView;
    missingId: {
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, viewId);
      if (productsRecycler == null) {
        break missingId;
      }

      viewId = ViewIds.textModuleView;
      TextModuleView textModule = ViewBindings.findChildViewById(rootView, viewId);
      if (textModule == null) {
        break missingId;
      }

      // layout is passed twice: once as the root and once for the layout field.
      return new SquareCarouselBinding(layout, layout, productsRecycler, textModule);
    }

    // Reached only through a break, with viewId naming the missing child.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
