/*
 * Binds an upgrade prompt on a ConstraintLayout root, made of an icon, a title, a subtitle and two
 * buttons. Besides the usual three-argument inflate, it offers a one-argument form that produces a
 * detached view. Both forms end in bind, which requires all five children and reports the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpgradeNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the ic_upgrade id, so the field name and the resource id differ.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button maybeLater;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button updateNow;

  private UpgradeNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull Button maybeLater, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Button updateNow) {
    this.rootView = rootView;
    this.icon = icon;
    this.maybeLater = maybeLater;
    this.subtitle = subtitle;
    this.title = title;
    this.updateNow = updateNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no parent-derived layout parameters and
   * is returned unattached.
   */
  @NonNull
  public static UpgradeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off so the prompt's own root is returned; when a parent is
    // given and attaching is requested, addView does it afterwards.
    View root = inflater.inflate(LayoutResources.activity_upgrade_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is ic_upgrade, maybe_later, subtitle, title, update_now; for example, with both
      // buttons missing, maybe_later is reported and update_now is never searched.
      id = ViewIds.ic_upgrade;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.maybe_later;
      Button maybeLater = (Button) ViewBindings.findChildViewById(rootView, id);
      if (maybeLater == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.update_now;
      Button updateNow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the prompt root is not a ConstraintLayout.
      return new UpgradeNotificationBinding((ConstraintLayout) rootView, icon, maybeLater, subtitle,
          title, updateNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
