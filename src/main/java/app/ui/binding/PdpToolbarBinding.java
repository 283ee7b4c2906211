/*
 * Binds a toolbar made of a back button, a bag icon view, a share button and a background view.
 * inflate places the layout's views straight into parent and binds parent, so the binding's root
 * is the caller's container and the lookups run over all of its children. bind resolves the four
 * ids in order and throws with the resource name of the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.BagIconView;

public final class PdpToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton arrowBackButton;

  @NonNull
  public final BagIconView bagIcon;

  @NonNull
  public final ImageButton shareButton;

  /**
   * A plain View, so the id may sit on any view type.
   */
  @NonNull
  public final View toolbarBackground;

  private PdpToolbarBinding(@NonNull View rootView, @NonNull ImageButton arrowBackButton,
      @NonNull BagIconView bagIcon, @NonNull ImageButton shareButton,
      @NonNull View toolbarBackground) {
    this.rootView = rootView;
    this.arrowBackButton = arrowBackButton;
    this.bagIcon = bagIcon;
    this.shareButton = shareButton;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because it becomes the binding's root. The check fails fast with the
    // message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the new views to parent.
    // The returned view is ignored because bind works on parent.
    inflater.inflate(LayoutResources.pdp_tool_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PdpToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.arrow_back_button;
      ImageButton arrowBackButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackButton == null) {
        break missingId;
      }

      id = ViewIds.bag_icon;
      // A view with this id that is not a BagIconView causes a ClassCastException at this
      // assignment, not the missing-id exception.
      BagIconView bagIcon = ViewBindings.findChildViewById(rootView, id);
      if (bagIcon == null) {
        break missingId;
      }

      id = ViewIds.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, matching the type getRoot declares.
      return new PdpToolbarBinding(rootView, arrowBackButton, bagIcon, shareButton,
          toolbarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
