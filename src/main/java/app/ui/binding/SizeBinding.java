/*
 * Binds a scrolling screen whose NestedScrollView root contains a ConstraintLayout container and a
 * WebView. inflate inflates the layout detached, adds the root to parent when asked, and calls
 * bind. bind finds the container and the web view by id or throws naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SizeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout sizeContainer;

  /**
   * Looked up with the size_webview id, not an id matching the field name.
   */
  @NonNull
  public final WebView webView;

  private SizeBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout sizeContainer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.sizeContainer = sizeContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while not attaching lets the root get layout params for parent, while the flag
    // below controls whether it is added.
    View root = inflater.inflate(LayoutResources.fragment_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked before the web view, so it is the one reported if both are
      // absent.
      id = ViewIds.size_container;
      ConstraintLayout sizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeContainer == null) {
        break missingId;
      }

      id = ViewIds.size_webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a NestedScrollView, even after
      // both lookups succeed.
      return new SizeBinding((NestedScrollView) rootView, sizeContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
