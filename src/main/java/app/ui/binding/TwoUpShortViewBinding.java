/*
 * Binds a layout holding two content item views and a text module view, with its ConstraintLayout
 * root also exposed as container. inflate creates it detached, attaches it on request, and binds
 * it. bind looks up the three children and reuses the root for container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.modules.ContentItemView;
import com.evtetec.tdstoo.ui.wedgits.modules.TextModuleView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class TwoUpShortViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentItemView itemOne;

  @NonNull
  public final ContentItemView itemTwo;

  /**
   * Same object as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextModuleView textModule;

  private TwoUpShortViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentItemView itemOne, @NonNull ContentItemView itemTwo,
      @NonNull ConstraintLayout container, @NonNull TextModuleView textModule) {
    this.rootView = rootView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.container = container;
    this.textModule = textModule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoUpShortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachToParent alone decides whether parent gets the
    // view; with a null parent and false, parent is never touched.
    View root = inflater.inflate(LayoutResources.layout_two_up_short_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoUpShortViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The field names itemOne and itemTwo differ from their ids contentItemViewOne and
      // contentItemViewTwo, so a search of the layout must use the id names.
      id = ViewIds.contentItemViewOne;
      ContentItemView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = ViewIds.contentItemViewTwo;
      ContentItemView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before textModuleView is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.textModuleView;
      TextModuleView textModule = ViewBindings.findChildViewById(rootView, id);
      if (textModule == null) {
        break missingId;
      }

      // rootView and container receive the same view, so both getRoot and container return the
      // root.
      return new TwoUpShortViewBinding((ConstraintLayout) rootView, itemOne, itemTwo, container,
          textModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
