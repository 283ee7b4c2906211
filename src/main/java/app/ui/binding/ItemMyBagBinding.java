/*
 * Binds one bag item row: a ConstraintLayout root holding buttons, images, two plain views and
 * many text views. inflate creates the row under an optional parent and passes it to bind. bind
 * finds twenty-four children beneath the root in a fixed order, stops at the first absent one and
 * throws with its resource name. Only after every lookup succeeds is the constructor called, so a
 * returned binding never holds a null field. The root is stored twice, as rootView and as layout.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ItemMyBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final Button btnGiftOptions;

  @NonNull
  public final Button btnPersonalized;

  @NonNull
  public final ImageButton btnQuantity;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; priceView
   * below is typed the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgProductImage;

  @NonNull
  public final ImageView imgRedPriceTag;

  /**
   * Same object as rootView and getRoot; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View priceView;

  @NonNull
  public final TextView tvAdditionalCharges;

  @NonNull
  public final TextView tvAdditionalMessage;

  @NonNull
  public final TextView tvAttributes;

  @NonNull
  public final TextView tvBarrier;

  @NonNull
  public final TextView tvMiddleAmount;

  @NonNull
  public final TextView tvMoveCta;

  @NonNull
  public final TextView tvMoveToWishList;

  @NonNull
  public final TextView tvNowAmount;

  @NonNull
  public final TextView tvPersonalization;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTrackingLabel;

  @NonNull
  public final TextView tvTrackingNumber;

  @NonNull
  public final TextView tvWasAmount;

  @NonNull
  public final TextView tvYouPay;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Most
   * parameters share the TextView type, so the argument order in bind must match this list
   * exactly; a swap would still compile and silently put views in the wrong fields.
   */
  private ItemMyBagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull Button btnGiftOptions, @NonNull Button btnPersonalized,
      @NonNull ImageButton btnQuantity, @NonNull View divider,
      @NonNull ImageView imgProductImage, @NonNull ImageView imgRedPriceTag,
      @NonNull ConstraintLayout layout, @NonNull View priceView,
      @NonNull TextView tvAdditionalCharges, @NonNull TextView tvAdditionalMessage,
      @NonNull TextView tvAttributes, @NonNull TextView tvBarrier,
      @NonNull TextView tvMiddleAmount, @NonNull TextView tvMoveCta,
      @NonNull TextView tvMoveToWishList, @NonNull TextView tvNowAmount,
      @NonNull TextView tvPersonalization, @NonNull TextView tvProductName,
      @NonNull TextView tvQuantity, @NonNull TextView tvSku, @NonNull TextView tvTrackingLabel,
      @NonNull TextView tvTrackingNumber, @NonNull TextView tvWasAmount,
      @NonNull TextView tvYouPay) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnGiftOptions = btnGiftOptions;
    this.btnPersonalized = btnPersonalized;
    this.btnQuantity = btnQuantity;
    this.divider = divider;
    this.imgProductImage = imgProductImage;
    this.imgRedPriceTag = imgRedPriceTag;
    this.layout = layout;
    this.priceView = priceView;
    this.tvAdditionalCharges = tvAdditionalCharges;
    this.tvAdditionalMessage = tvAdditionalMessage;
    this.tvAttributes = tvAttributes;
    this.tvBarrier = tvBarrier;
    this.tvMiddleAmount = tvMiddleAmount;
    this.tvMoveCta = tvMoveCta;
    this.tvMoveToWishList = tvMoveToWishList;
    this.tvNowAmount = tvNowAmount;
    this.tvPersonalization = tvPersonalization;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvSku = tvSku;
    this.tvTrackingLabel = tvTrackingLabel;
    this.tvTrackingNumber = tvTrackingNumber;
    this.tvWasAmount = tvWasAmount;
    this.tvYouPay = tvYouPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the row gets parent's layout parameters without being
    // added to it. When attachToParent is true it is added below, which needs a non-null parent.
    View root = inflater.inflate(LayoutResources.item_my_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the id just tried, so the
    // code after the block knows which child was absent.
    missingId: {
      id = ViewIds.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.btn_gift_options;
      Button btnGiftOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftOptions == null) {
        break missingId;
      }

      id = ViewIds.btn_personalized;
      Button btnPersonalized = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalized == null) {
        break missingId;
      }

      id = ViewIds.btn_quantity;
      ImageButton btnQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnQuantity == null) {
        break missingId;
      }

      // The divider2 id fills the field named divider; the mismatch is not visible from the field
      // name, so keep both sides in step when renaming.
      id = ViewIds.divider2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.img_product_image;
      ImageView imgProductImage = ViewBindings.findChildViewById(rootView, id);
      if (imgProductImage == null) {
        break missingId;
      }

      id = ViewIds.img_red_price_tag;
      ImageView imgRedPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPriceTag == null) {
        break missingId;
      }

      // The root is taken a second time as layout. This needs no lookup, so its place among the
      // other steps does not change which id is reported. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.price_view;
      View priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.tv_additional_charges;
      TextView tvAdditionalCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCharges == null) {
        break missingId;
      }

      id = ViewIds.tv_additional_message;
      TextView tvAdditionalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_attributes;
      TextView tvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributes == null) {
        break missingId;
      }

      id = ViewIds.tv_barrier;
      TextView tvBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrier == null) {
        break missingId;
      }

      id = ViewIds.tv_middle_amount;
      TextView tvMiddleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_move_cta;
      TextView tvMoveCta = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveCta == null) {
        break missingId;
      }

      id = ViewIds.tv_move_to_wish_list;
      TextView tvMoveToWishList = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToWishList == null) {
        break missingId;
      }

      id = ViewIds.tv_now_amount;
      TextView tvNowAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNowAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_personalization;
      TextView tvPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalization == null) {
        break missingId;
      }

      id = ViewIds.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = ViewIds.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = ViewIds.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = ViewIds.tv_tracking_label;
      TextView tvTrackingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_tracking_number;
      TextView tvTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_was_amount;
      TextView tvWasAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWasAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_you_pay;
      TextView tvYouPay = ViewBindings.findChildViewById(rootView, id);
      if (tvYouPay == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and rootView and layout end up as the
      // same object.
      return new ItemMyBagBinding((ConstraintLayout) rootView, btnDelete, btnGiftOptions,
          btnPersonalized, btnQuantity, divider, imgProductImage, imgRedPriceTag, layout,
          priceView, tvAdditionalCharges, tvAdditionalMessage, tvAttributes, tvBarrier,
          tvMiddleAmount, tvMoveCta, tvMoveToWishList, tvNowAmount, tvPersonalization,
          tvProductName, tvQuantity, tvSku, tvTrackingLabel, tvTrackingNumber, tvWasAmount, tvYouPay);
    }
    // Example: if the first seven lookups succeed and price_view is absent, id holds
    // ViewIds.price_view and the message ends with its full resource name. Later lookups are never
    // tried, so several absent ids surface one at a time across runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
