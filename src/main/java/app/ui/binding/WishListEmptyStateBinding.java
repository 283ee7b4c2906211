/*
 * Binds the wish list empty state: a ConstraintLayout root with a call-to-action button, an image
 * and a message text. inflate creates the tree from the wish list empty state layout, optionally
 * adds it to the parent, and passes it to bind. bind resolves the button, the image and the
 * message in that order, stopping at the first absent id and throwing with its resource name, so a
 * returned binding holds all three.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class WishListEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names differ from their ids, which carry btn_, img_ and txt_ prefixes; for example,
   * ctaButton is btn_wish_list_empty_state_cta.
   */
  @NonNull
  public final Button ctaButton;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final TextView emptyStateMessage;

  private WishListEmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull Button ctaButton,
      @NonNull ImageView emptyStateImage, @NonNull TextView emptyStateMessage) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateMessage = emptyStateMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.wish_list_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is reassigned before each search, a missing image alone produces an error
      // naming img_wish_list_empty_state, not the button id.
      id = ViewIds.btn_wish_list_empty_state_cta;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = ViewIds.img_wish_list_empty_state;
      ImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = ViewIds.txt_wish_list_empty_state_message;
      TextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      return new WishListEmptyStateBinding((ConstraintLayout) rootView, ctaButton, emptyStateImage,
          emptyStateMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
