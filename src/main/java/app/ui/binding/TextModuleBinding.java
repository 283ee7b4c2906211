/*
 * Binds the text module layout under a LinearLayout root: title, subtitle and urgency label
 * TextViews plus a ComposeView for a link. inflate builds the view with parent supplying layout
 * parameters only, optionally adds it to parent, and calls bind. bind takes the root itself as
 * container, then looks up the remaining children in order and throws, naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class TextModuleBinding implements ViewBinding {
  /**
   * Same object as container; bind passes the root, cast to LinearLayout, for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Held only as a reference; this binding sets no content on the ComposeView.
   */
  @NonNull
  public final ComposeView linkView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView urgencyLabelView;

  private TextModuleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ComposeView linkView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull TextView urgencyLabelView) {
    this.rootView = rootView;
    this.container = container;
    this.linkView = linkView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.urgencyLabelView = urgencyLabelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, but attachToParent true calls addView on it below and so needs a
    // non-null parent.
    View root = inflater.inflate(LayoutResources.layout_text_module_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextModuleBinding bind(@NonNull View rootView) {
    // Required children must be present; otherwise the id of the first missing one is reported.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup. container needs no lookup because findChildViewById does not
      // match the root itself.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.linkView;
      ComposeView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = ViewIds.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = ViewIds.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Required like the others; a layout without it fails here, after the link, subtitle and
      // title lookups succeed, and the message names urgencyLabelView.
      id = ViewIds.urgencyLabelView;
      TextView urgencyLabelView = ViewBindings.findChildViewById(rootView, id);
      if (urgencyLabelView == null) {
        break missingId;
      }

      return new TextModuleBinding((LinearLayout) rootView, container, linkView, subtitleTextView,
          titleTextView, urgencyLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
