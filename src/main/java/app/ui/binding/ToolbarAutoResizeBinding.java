/*
 * Binds a toolbar layout whose root is an appcompat Toolbar holding a back button and an
 * auto-resizing title. Only bind is offered. It requires both children, takes the toolbar field
 * from the root itself and names the first missing id in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.AutoResizeTextView;

import app.resources.ViewIds;

public final class ToolbarAutoResizeBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AutoResizeTextView toolbarTitle;

  private ToolbarAutoResizeBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull Toolbar toolbar, @NonNull AutoResizeTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAutoResizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // findChildViewById doesn't match the root, so the toolbar field is the root cast and is the
      // same object getRoot returns. A non-Toolbar root throws ClassCastException here instead of
      // reaching the missing-id error.
      Toolbar toolbar = (Toolbar) rootView;

      id = ViewIds.toolbar_title;
      // The title must be an AutoResizeTextView, and a plain TextView under this id fails the
      // cast.
      AutoResizeTextView toolbarTitle = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarAutoResizeBinding((Toolbar) rootView, backButton, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
