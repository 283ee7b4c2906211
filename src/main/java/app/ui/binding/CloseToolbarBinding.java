/*
 * Wraps an existing Toolbar that holds a close image and a title text. There is no inflate here,
 * so callers pass an already inflated toolbar to bind. bind finds both children by id, throwing
 * with the name of the first missing one, and then casts the root to Toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView closeFlow;

  @NonNull
  public final TextView toolbarTitle;

  private CloseToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView closeFlow,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.closeFlow = closeFlow;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close image first and title second, so when both are absent only the close
    // image's id is reported.
    missingId: {
      id = ViewIds.close_flow;
      ImageView closeFlow = ViewBindings.findChildViewById(rootView, id);
      if (closeFlow == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast happens only after both children are found. A root that is not a Toolbar
      // therefore fails with ClassCastException rather than the missing-id message.
      return new CloseToolbarBinding((Toolbar) rootView, closeFlow, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
