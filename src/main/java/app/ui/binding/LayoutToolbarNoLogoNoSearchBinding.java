/*
 * Binds a toolbar layout whose root is a Toolbar holding a back button image, a BagIconView and a
 * title text. inflate builds it under an optional parent and hands the root to bind. bind looks up
 * the three children and reuses the root as toolbar. It either returns the filled binding or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import com.evtetec.tdstoo.ui.wedgits.BagIconView;

public final class LayoutToolbarNoLogoNoSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BagIconView bagIcon;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView and getRoot, kept under its own field name.
   */
  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarNoLogoNoSearchBinding(@NonNull Toolbar rootView,
      @NonNull ImageView backButton, @NonNull BagIconView bagIcon, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bagIcon = bagIcon;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarNoLogoNoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added by addView after inflation, so parent must be
    // non-null in that case; otherwise parent may be null and only affects layout parameters.
    View root = inflater.inflate(LayoutResources.layout_toolbar_no_logo_no_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarNoLogoNoSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = ViewIds.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.bag_icon;
      BagIconView bagIcon = ViewBindings.findChildViewById(rootView, id);
      if (bagIcon == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never triggers the missing-view path, but a
      // root that is not a Toolbar fails at this cast.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutToolbarNoLogoNoSearchBinding((Toolbar) rootView, backButton, bagIcon, title,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
