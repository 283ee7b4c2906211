/*
 * Binds one wishlist item: two image views, a button, a BadgeProductItemView, a ConstraintLayout
 * container and six text views. bind looks up all eleven children beneath the given root in a
 * fixed order, fails on the first absent id and keeps the root uncast. inflate takes a required
 * parent, inflates the item's views straight into it and binds that parent, so the parent becomes
 * the root. A returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import com.evtetec.tdstoo.ui.compound_views.BadgeProductItemView;

public final class WishlistItemBinding implements ViewBinding {
  /**
   * A plain View because inflate passes in the caller's parent, whatever its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BadgeProductItemView badgeProductItem;

  @NonNull
  public final Button btnWishlistCta;

  @NonNull
  public final ImageButton imgWishlistHeart;

  @NonNull
  public final ImageView imgWishlistProduct;

  /**
   * Found by id lookup beneath the root rather than taken from the root, so it need not be the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mainWishlistItemContainer;

  @NonNull
  public final TextView textViewWishlistEditoptions;

  @NonNull
  public final TextView textViewWishlistGiftoptions;

  @NonNull
  public final TextView textViewWishlistQuantity;

  @NonNull
  public final TextView textViewWishlistVariants;

  @NonNull
  public final TextView textviewWishlistName;

  @NonNull
  public final TextView textviewWishlistPrice;

  /**
   * Only bind calls this. Six TextView parameters share one type, so the argument order in bind
   * must follow this list exactly.
   */
  private WishlistItemBinding(@NonNull View rootView, @NonNull BadgeProductItemView badgeProductItem,
      @NonNull Button btnWishlistCta, @NonNull ImageButton imgWishlistHeart,
      @NonNull ImageView imgWishlistProduct, @NonNull ConstraintLayout mainWishlistItemContainer,
      @NonNull TextView textViewWishlistEditoptions, @NonNull TextView textViewWishlistGiftoptions,
      @NonNull TextView textViewWishlistQuantity, @NonNull TextView textViewWishlistVariants,
      @NonNull TextView textviewWishlistName, @NonNull TextView textviewWishlistPrice) {
    this.rootView = rootView;
    this.badgeProductItem = badgeProductItem;
    this.btnWishlistCta = btnWishlistCta;
    this.imgWishlistHeart = imgWishlistHeart;
    this.imgWishlistProduct = imgWishlistProduct;
    this.mainWishlistItemContainer = mainWishlistItemContainer;
    this.textViewWishlistEditoptions = textViewWishlistEditoptions;
    this.textViewWishlistGiftoptions = textViewWishlistGiftoptions;
    this.textViewWishlistQuantity = textViewWishlistQuantity;
    this.textViewWishlistVariants = textViewWishlistVariants;
    this.textviewWishlistName = textviewWishlistName;
    this.textviewWishlistPrice = textviewWishlistPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported below.
    int id;
    // Each null result breaks out with id still set to the id just tried, skipping the return.
    missingId: {
      // The badge_info id fills the field badgeProductItem; the field name does not reveal the id.
      id = ViewIds.badge_info;
      BadgeProductItemView badgeProductItem = ViewBindings.findChildViewById(rootView, id);
      if (badgeProductItem == null) {
        break missingId;
      }

      id = ViewIds.btn_wishlist_cta;
      Button btnWishlistCta = ViewBindings.findChildViewById(rootView, id);
      if (btnWishlistCta == null) {
        break missingId;
      }

      id = ViewIds.img_wishlist_heart;
      ImageButton imgWishlistHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgWishlistHeart == null) {
        break missingId;
      }

      id = ViewIds.img_wishlist_product;
      ImageView imgWishlistProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgWishlistProduct == null) {
        break missingId;
      }

      id = ViewIds.main_wishlist_item_container;
      ConstraintLayout mainWishlistItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainWishlistItemContainer == null) {
        break missingId;
      }

      // Ids here use two casings, textView_ and textview_, and the field names follow each one, so
      // match every spelling exactly when editing the layout.
      id = ViewIds.textView_wishlist_editoptions;
      TextView textViewWishlistEditoptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewWishlistEditoptions == null) {
        break missingId;
      }

      id = ViewIds.textView_wishlist_giftoptions;
      TextView textViewWishlistGiftoptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewWishlistGiftoptions == null) {
        break missingId;
      }

      id = ViewIds.textView_wishlist_quantity;
      TextView textViewWishlistQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewWishlistQuantity == null) {
        break missingId;
      }

      id = ViewIds.textView_wishlist_variants;
      TextView textViewWishlistVariants = ViewBindings.findChildViewById(rootView, id);
      if (textViewWishlistVariants == null) {
        break missingId;
      }

      id = ViewIds.textview_wishlist_name;
      TextView textviewWishlistName = ViewBindings.findChildViewById(rootView, id);
      if (textviewWishlistName == null) {
        break missingId;
      }

      id = ViewIds.textview_wishlist_price;
      TextView textviewWishlistPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewWishlistPrice == null) {
        break missingId;
      }

      // The root is passed without a cast, so binding succeeds for any root type as long as all
      // eleven children exist.
      return new WishlistItemBinding(rootView, badgeProductItem, btnWishlistCta, imgWishlistHeart,
          imgWishlistProduct, mainWishlistItemContainer, textViewWishlistEditoptions,
          textViewWishlistGiftoptions, textViewWishlistQuantity, textViewWishlistVariants,
          textviewWishlistName, textviewWishlistPrice);
    }
    // Example: if badge_info, btn_wishlist_cta and img_wishlist_heart are found but
    // img_wishlist_product is not, id holds ViewIds.img_wishlist_product here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WishlistItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails fast with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is unused.
    // bind then searches parent, so if parent already holds a view with one of these ids, that
    // earlier view may be bound instead.
    inflater.inflate(LayoutResources.wishlist_item_view, parent);
    return WishlistItemBinding.bind(parent);
  }
}
