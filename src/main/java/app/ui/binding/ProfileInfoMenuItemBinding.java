/*
 * Binds one profile-info menu row: an arrow icon, an image inside a card, and a title, under a
 * ConstraintLayout root. inflate() inflates the row detached, optionally adds it to parent, and
 * binds the new root. bind() serves both roots made by inflate() and roots built elsewhere. Every
 * view is required, and a miss throws a NullPointerException naming the absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A view binding class for the view item_profile_info_menu
 */
public final class ProfileInfoMenuItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView arrowIcon;
  @NonNull public final ImageView image;
  @NonNull public final CardView imageCard;
  @NonNull public final TextView title;

  private ProfileInfoMenuItemBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView arrowIcon, @NonNull ImageView image,
                                     @NonNull CardView imageCard, @NonNull TextView title) {
    this.rootView = rootView;

    this.arrowIcon = arrowIcon;
    this.image = image;
    this.imageCard = imageCard;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoMenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
    // attachToRoot is false so that adding the row is left to the flag; the inflater still uses
    // parent for layout params.
    View root = inflater.inflate(LayoutResources.item_profile_info_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoMenuItemBinding bind(@NonNull View rootView) {
    // The lookups go arrow, image, card, title. If for example the card is missing, viewId is
    // item_image_card_view at the break and that name appears in the message.
    int viewId = ViewIds.arrow_icon;
    missingId: {
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, viewId);
      if (arrowIcon == null) {
        break missingId;
      }

      viewId = ViewIds.item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, viewId);
      if (image == null) {
        break missingId;
      }

      viewId = ViewIds.item_image_card_view;
      CardView imageCard = ViewBindings.findChildViewById(rootView, viewId);
      if (imageCard == null) {
        break missingId;
      }

      viewId = ViewIds.more_info_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, viewId);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; anything else throws ClassCastException.
      return new ProfileInfoMenuItemBinding((ConstraintLayout) rootView, arrowIcon, image, imageCard, title);
    }

    // Only reached through a break, with viewId naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
