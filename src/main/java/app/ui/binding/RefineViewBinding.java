/*
 * Binds a refine row of an icon and a title label under a ConstraintLayout root. The container
 * field is the root itself, cast instead of looked up, so container and getRoot return the same
 * object. The icon and the label are required children found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class RefineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView titleLabel;

  private RefineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgIcon,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.container = container;
    this.imgIcon = imgIcon;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefineViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root is taken by casting. A root
      // that isn't a ConstraintLayout throws ClassCastException here, before any id is set, and
      // that case never reaches the missing-id path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.imgIcon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The titleLabel field is bound from the lbTitle id, not from an id that matches its name.
      id = ViewIds.lbTitle;
      TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new RefineViewBinding((ConstraintLayout) rootView, container, imgIcon, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RefineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies layout params, then added by addView only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutResources.refine_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
