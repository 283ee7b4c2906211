/*
 * Binds an already inflated Toolbar tree. Unlike the other bindings it has no inflate method, so
 * callers pass an existing view to bind. bind looks up a back button, a bag icon, a search icon
 * and a title, then uses the root Toolbar itself as the toolbar field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.wedgits.BagIconView;

public final class ToolbarBinding2 implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BagIconView bagIcon;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView; both come from the one root passed to bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding2(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull BagIconView bagIcon, @NonNull ImageView search, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bagIcon = bagIcon;
    this.search = search;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Uses R.id.bag_icon, the same id ActivityMainBinding looks up. Each lookup searches only
      // under its own root, so the result depends on which tree is passed.
      id = R.id.bag_icon;
      BagIconView bagIcon = ViewBindings.findChildViewById(rootView, id);
      if (bagIcon == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast after the lookups, so a root that is not a Toolbar throws ClassCastException only
      // after all four children were found.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarBinding2((Toolbar) rootView, backButton, bagIcon, search, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
