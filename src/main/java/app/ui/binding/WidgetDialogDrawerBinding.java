/*
 * Binds the dialog drawer layout, whose views are inflated straight into a parent given by the
 * caller rather than under a root of their own. inflate attaches the layout to parent and then
 * binds parent, so the binding's root is that parent. bind finds a shadow view, a coordinator
 * layout and the content view, and wraps the content view in its own nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class WidgetDialogDrawerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View shadowBackground;

  @NonNull
  public final CoordinatorLayout drawer;

  @NonNull
  public final BottomDrawerBinding dialogContent;

  private WidgetDialogDrawerBinding(@NonNull View rootView, @NonNull View shadowBackground,
      @NonNull CoordinatorLayout drawer, @NonNull BottomDrawerBinding dialogContent) {
    this.rootView = rootView;
    this.shadowBackground = shadowBackground;
    this.drawer = drawer;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the inflated views are added to it and it becomes the
    // binding's root. A null parent fails at once with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutResources.widget_dialog_drawer, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetDialogDrawerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.bottom_drawer_shadow_background;
      View shadowBackground = ViewBindings.findChildViewById(rootView, id);
      if (shadowBackground == null) {
        break missingId;
      }

      id = ViewIds.drawer;
      CoordinatorLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom_dialog_content;
      View dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }
      // The content view is bound only after its null check; anything the nested bind throws
      // propagates unchanged.
      BottomDrawerBinding binding_dialogContent = BottomDrawerBinding.bind(dialogContent);

      return new WidgetDialogDrawerBinding(rootView, shadowBackground, drawer,
          binding_dialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
