/*
 * Binds the system-status error screen: a toolbar, a divider, and a maintenance image, title and
 * message under a ConstraintLayout root. The one-argument inflate delegates to the three-argument
 * form with no parent. That form inflates the tree, adds it to parent when asked and passes it to
 * bind. bind looks up the five children in order and reports the first missing one by resource
 * name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class SystemStatusErrorActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView maintenanceImage;

  @NonNull
  public final TextView maintenanceMessage;

  @NonNull
  public final TextView maintenanceTitle;

  @NonNull
  public final MainToolBar toolbar;

  @NonNull
  public final View toolbarDivider;

  private SystemStatusErrorActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView maintenanceImage, @NonNull TextView maintenanceMessage,
      @NonNull TextView maintenanceTitle, @NonNull MainToolBar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.maintenanceImage = maintenanceImage;
    this.maintenanceMessage = maintenanceMessage;
    this.maintenanceTitle = maintenanceTitle;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemStatusErrorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the new root gets no layout params from a
    // parent and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemStatusErrorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case, so attaching, if any, is done once by addView below.
    View root = inflater.inflate(LayoutResources.activity_system_status_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemStatusErrorActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.maintenance_image;
      ImageView maintenanceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (maintenanceImage == null) {
        break missingId;
      }

      id = ViewIds.maintenance_message;
      TextView maintenanceMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maintenanceMessage == null) {
        break missingId;
      }

      id = ViewIds.maintenance_title;
      TextView maintenanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTitle == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // MainToolBar is found under the toolbar id among the root's children; here the toolbar is
      // not the root itself.
      MainToolBar toolbar = (MainToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_divider;
      // Kept as a plain View, so the divider may be any view type.
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      return new SystemStatusErrorActivityBinding((ConstraintLayout) rootView, maintenanceImage,
          maintenanceMessage, maintenanceTitle, toolbar, toolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
