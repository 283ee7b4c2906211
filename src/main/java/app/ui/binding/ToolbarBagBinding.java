/*
 * Binds a toolbar layout whose Toolbar root holds a back button, a bag icon view and a title. bind
 * requires the three children, reuses the root as the toolbar field and names the first missing id
 * in a NullPointerException. The view tree must be inflated elsewhere and passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.BagIconView;

import app.resources.ViewIds;

public final class ToolbarBagBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BagIconView bagIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarBagBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull BagIconView bagIcon, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bagIcon = bagIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.bag_icon;
      // BagIconView is a custom view, and a different type under bag_icon throws
      // ClassCastException instead of reaching the missing-id path.
      BagIconView bagIcon = (BagIconView) ViewBindings.findChildViewById(rootView, id);
      if (bagIcon == null) {
        break missingId;
      }

      // The root is cast between lookups. A non-Toolbar root therefore fails here after
      // back_button and bag_icon were found and before toolbar_title is checked. The toolbar field
      // and getRoot share this one object.
      Toolbar toolbar = (Toolbar) rootView;

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBagBinding((Toolbar) rootView, backButton, bagIcon, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
