/*
 * Binds the notification permission screen, whose root must be a LinearLayout, to its two buttons,
 * description, image and title. inflate() builds the layout using parent only for layout params,
 * optionally adds it to parent, then calls bind(). bind() may also be used on a root inflated
 * elsewhere. Each required ID is checked in order, and the first absent one ends the call with a
 * NullPointerException naming it. The root is cast only after all five views are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A view binding class for the view fragment_notification_permission
 */
public final class NotificationPermissionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot() can return the narrower type without a cast at call sites.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialButton enableButton;
  @NonNull public final MaterialButton maybeLaterButton;
  @NonNull public final TextView description;
  @NonNull public final ImageView image;
  @NonNull public final TextView title;

  private NotificationPermissionBinding(@NonNull LinearLayout rootView,
                                        @NonNull MaterialButton enableButton,
                                        @NonNull MaterialButton maybeLaterButton,
                                        @NonNull TextView description, @NonNull ImageView image,
                                        @NonNull TextView title) {
    this.rootView = rootView;

    this.enableButton = enableButton;
    this.maybeLaterButton = maybeLaterButton;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent decides whether the new root is added to parent; with false, the returned root
   * is left unattached and the caller decides where it goes.
   */
  @NonNull
  public static NotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionBinding bind(@NonNull View rootView) {
    // The checks run in this order: enable button, maybe-later button, description, image, title.
    // viewId follows along, so the error names whichever failed first.
    int viewId = ViewIds.enableNotificationButton;
    missingId: {
      MaterialButton enableButton = ViewBindings.findChildViewById(rootView, viewId);
      if (enableButton == null) {
        break missingId;
      }

      viewId = ViewIds.maybeLaterButton;
      MaterialButton maybeLaterButton = ViewBindings.findChildViewById(rootView, viewId);
      if (maybeLaterButton == null) {
        break missingId;
      }

      viewId = ViewIds.notification_description;
      TextView description = ViewBindings.findChildViewById(rootView, viewId);
      if (description == null) {
        break missingId;
      }

      viewId = ViewIds.notification_image;
      ImageView image = ViewBindings.findChildViewById(rootView, viewId);
      if (image == null) {
        break missingId;
      }

      viewId = ViewIds.notification_title;
      TextView title = ViewBindings.findChildViewById(rootView, viewId);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the lookups have
      // already succeeded.
      return new NotificationPermissionBinding((LinearLayout) rootView, enableButton, maybeLaterButton, description, image, title);
    }

    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
