/*
 * Binds a toolbar layout whose root is itself an appcompat Toolbar holding a back image, an action
 * button and an auto-resizing title. Only bind is provided, for trees inflated elsewhere. It
 * checks the back button, the toolbar button and the title in that order and throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.AutoResizeTextView;

import app.resources.ViewIds;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button toolbarButton;

  @NonNull
  public final AutoResizeTextView toolbarTitle;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull Toolbar toolbar, @NonNull Button toolbarButton,
      @NonNull AutoResizeTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.toolbarButton = toolbarButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // toolbar is the root cast, not a lookup, so toolbar and getRoot() are the same Toolbar. The
      // cast runs before the button lookup, so a root that is not a Toolbar throws
      // ClassCastException even when the button or title is also missing.
      Toolbar toolbar = (Toolbar) rootView;

      id = ViewIds.toolbar_button;
      Button toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      // Typed as AutoResizeTextView, so a plain TextView under this id throws ClassCastException.
      AutoResizeTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, backButton, toolbar, toolbarButton,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
