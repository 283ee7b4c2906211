/*
 * Resolves the search animation layout into a typed binding that holds the root, the same root
 * again as layout, and the ComposeView inside it. Both inflate overloads load the layout detached
 * and hand it to bind. bind is the only method that checks the view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the search animation overlay: the layout that covers the screen and the
 * compose view that plays the animation inside it.
 */
public final class SearchAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The overlay itself (the root), shown while the animation plays. */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ComposeView searchAnimation;

  private SearchAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ComposeView searchAnimation) {
    this.rootView = rootView;
    this.layout = layout;
    this.searchAnimation = searchAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view the layout's own root;
    // attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutResources.layout_search_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root itself, cast rather than looked up, so layout and rootView are one
      // object. The cast runs before the child lookup, so a root of another type throws
      // ClassCastException before any missing-ID check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.search_animation;
      // With one required child, search_animation is the only ID the error can name.
      ComposeView searchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (searchAnimation == null) {
        break missingId;
      }

      return new SearchAnimationBinding((ConstraintLayout) rootView, layout, searchAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
