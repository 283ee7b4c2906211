/*
 * Binds a FrameLayout-rooted screen that holds a RecyclerView, and exposes the root a second time
 * as container. inflate builds the view tree and defers to bind. bind needs only the list view by
 * id and throws with that view's resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeaturedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView featuredListView;

  private FeaturedBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView featuredListView) {
    this.rootView = rootView;
    this.container = container;
    this.featuredListView = featuredListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns this layout's own root rather than the
    // parent, then attaches explicitly if asked.
    View root = inflater.inflate(LayoutResources.fragment_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as container and is cast before any lookup, so a wrong root type surfaces
      // as ClassCastException rather than as the missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      // The only required lookup, so featured_list_view is the only id the thrown message can
      // name.
      id = ViewIds.featured_list_view;
      RecyclerView featuredListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (featuredListView == null) {
        break missingId;
      }

      return new FeaturedBinding((FrameLayout) rootView, container, featuredListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
