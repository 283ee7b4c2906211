/*
 * Binds a product tile with a ConstraintLayout root. It exposes the image, name, id, variants,
 * price and per-unit price, quantity and limit, stock and shipping notes, promotions and
 * disclosures, and the move-to-bag, remove and more-actions controls, plus three barriers. inflate
 * creates the tile detached from parent, attaches it when asked, and binds the new root. bind
 * checks twenty children one by one in a fixed order and builds the binding only once all are
 * found. productTileId is not looked up, since it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ProductItemTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions other views and shows no content, yet each
   * of the three is still required and bind fails without it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat disclosureItems;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageButton moreActionKebab;

  @NonNull
  public final TextView moveToBag;

  @NonNull
  public final Barrier moveToBagBarrier;

  @NonNull
  public final TextView outOfStockLabel;

  @NonNull
  public final TextView personalizationStatus;

  @NonNull
  public final TextView priceForEach;

  @NonNull
  public final TextView productId;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productLowStock;

  @NonNull
  public final TextView productName;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout productTileId;

  @NonNull
  public final TextView productVariantsDetails;

  @NonNull
  public final Barrier promotionsBarrier;

  @NonNull
  public final LinearLayoutCompat promotionsView;

  @NonNull
  public final TextView quantityCount;

  @NonNull
  public final TextView quantityLimit;

  @NonNull
  public final TextView removeProduct;

  @NonNull
  public final TextView stateShippingRestriction;

  /**
   * Does no checking itself; the non-null guarantee on the fields comes from bind, its only caller
   * in this class.
   */
  private ProductItemTileBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayoutCompat disclosureItems, @NonNull TextView itemPrice,
      @NonNull ImageButton moreActionKebab, @NonNull TextView moveToBag,
      @NonNull Barrier moveToBagBarrier, @NonNull TextView outOfStockLabel,
      @NonNull TextView personalizationStatus, @NonNull TextView priceForEach,
      @NonNull TextView productId, @NonNull ImageView productImage,
      @NonNull TextView productLowStock, @NonNull TextView productName,
      @NonNull ConstraintLayout productTileId, @NonNull TextView productVariantsDetails,
      @NonNull Barrier promotionsBarrier, @NonNull LinearLayoutCompat promotionsView,
      @NonNull TextView quantityCount, @NonNull TextView quantityLimit,
      @NonNull TextView removeProduct, @NonNull TextView stateShippingRestriction) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.disclosureItems = disclosureItems;
    this.itemPrice = itemPrice;
    this.moreActionKebab = moreActionKebab;
    this.moveToBag = moveToBag;
    this.moveToBagBarrier = moveToBagBarrier;
    this.outOfStockLabel = outOfStockLabel;
    this.personalizationStatus = personalizationStatus;
    this.priceForEach = priceForEach;
    this.productId = productId;
    this.productImage = productImage;
    this.productLowStock = productLowStock;
    this.productName = productName;
    this.productTileId = productTileId;
    this.productVariantsDetails = productVariantsDetails;
    this.promotionsBarrier = promotionsBarrier;
    this.promotionsView = promotionsView;
    this.quantityCount = quantityCount;
    this.quantityLimit = quantityLimit;
    this.removeProduct = removeProduct;
    this.stateShippingRestriction = stateShippingRestriction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout parameters while leaving
    // the tile unattached until the check below.
    View root = inflater.inflate(LayoutResources.product_item_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemTileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Twenty lookups run in the order shown; when several children are missing, only the first is
    // named, for example barrier before item_price, so a layout missing several children surfaces
    // them one at a time.
    missingId: {
      id = ViewIds.barrier;
      // findChildViewById walks the descendants of rootView and yields null on no match; the break
      // then skips to the error with id still holding this lookup's value.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.disclosure_items_view;
      LinearLayoutCompat disclosureItems = ViewBindings.findChildViewById(rootView, id);
      if (disclosureItems == null) {
        break missingId;
      }

      id = ViewIds.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = ViewIds.more_action_kebab;
      ImageButton moreActionKebab = ViewBindings.findChildViewById(rootView, id);
      if (moreActionKebab == null) {
        break missingId;
      }

      id = ViewIds.move_to_bag;
      TextView moveToBag = ViewBindings.findChildViewById(rootView, id);
      if (moveToBag == null) {
        break missingId;
      }

      id = ViewIds.move_to_bag_barrier;
      Barrier moveToBagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (moveToBagBarrier == null) {
        break missingId;
      }

      id = ViewIds.out_of_stock_label;
      TextView outOfStockLabel = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockLabel == null) {
        break missingId;
      }

      id = ViewIds.personalization_status;
      TextView personalizationStatus = ViewBindings.findChildViewById(rootView, id);
      if (personalizationStatus == null) {
        break missingId;
      }

      id = ViewIds.price_for_each;
      TextView priceForEach = ViewBindings.findChildViewById(rootView, id);
      if (priceForEach == null) {
        break missingId;
      }

      id = ViewIds.product_id;
      TextView productId = ViewBindings.findChildViewById(rootView, id);
      if (productId == null) {
        break missingId;
      }

      id = ViewIds.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = ViewIds.product_low_stock;
      TextView productLowStock = ViewBindings.findChildViewById(rootView, id);
      if (productLowStock == null) {
        break missingId;
      }

      id = ViewIds.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so it has no null check; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, and bind then never reaches the
      // later lookups.
      ConstraintLayout productTileId = (ConstraintLayout) rootView;

      id = ViewIds.product_variants_details;
      TextView productVariantsDetails = ViewBindings.findChildViewById(rootView, id);
      if (productVariantsDetails == null) {
        break missingId;
      }

      id = ViewIds.promotions_barrier;
      Barrier promotionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (promotionsBarrier == null) {
        break missingId;
      }

      id = ViewIds.promotions_view;
      LinearLayoutCompat promotionsView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsView == null) {
        break missingId;
      }

      id = ViewIds.quantity_count;
      TextView quantityCount = ViewBindings.findChildViewById(rootView, id);
      if (quantityCount == null) {
        break missingId;
      }

      id = ViewIds.quantity_limit;
      TextView quantityLimit = ViewBindings.findChildViewById(rootView, id);
      if (quantityLimit == null) {
        break missingId;
      }

      id = ViewIds.remove_product;
      TextView removeProduct = ViewBindings.findChildViewById(rootView, id);
      if (removeProduct == null) {
        break missingId;
      }

      id = ViewIds.state_shipping_restriction;
      TextView stateShippingRestriction = ViewBindings.findChildViewById(rootView, id);
      if (stateShippingRestriction == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through productTileId, as its own field, so
      // getRoot and productTileId return the same view.
      return new ProductItemTileBinding((ConstraintLayout) rootView, barrier, disclosureItems,
          itemPrice, moreActionKebab, moveToBag, moveToBagBarrier, outOfStockLabel,
          personalizationStatus, priceForEach, productId, productImage, productLowStock,
          productName, productTileId, productVariantsDetails, promotionsBarrier, promotionsView,
          quantityCount, quantityLimit, removeProduct, stateShippingRestriction);
    }
    // id still holds the lookup that failed, which getResourceName turns into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
