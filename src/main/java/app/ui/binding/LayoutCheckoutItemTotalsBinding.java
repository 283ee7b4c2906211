/*
 * Binds the checkout totals block: a guideline plus paired label and amount text views for
 * subtotal, shipping and handling, shipping savings, sales tax, total and total savings. inflate
 * takes a required parent, inflates straight into it and then binds that parent, so the parent
 * itself becomes the root and the block's views are searched beneath it. bind can also be called
 * on any view that already contains these ids. A returned binding has every field set, and the
 * first missing id aborts with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class LayoutCheckoutItemTotalsBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the block was inflated into or bound
   * from, not a fixed layout class.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Guideline filled from the limit id; it is required like the text views, so
   * a layout without it fails to bind.
   */
  @NonNull
  public final Guideline limitGuideline;

  /**
   * Each label view from here down has a matching ...Price view; every field in a pair is looked
   * up and checked on its own.
   */
  @NonNull
  public final TextView tvSalesTax;

  @NonNull
  public final TextView tvSalesTaxPrice;

  @NonNull
  public final TextView tvShippingHandling;

  @NonNull
  public final TextView tvShippingHandlingPrice;

  @NonNull
  public final TextView tvShippingSavings;

  @NonNull
  public final TextView tvShippingSavingsPrice;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalPrice;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalSavings;

  @NonNull
  public final TextView tvTotalSavingsPrice;

  /**
   * Only bind calls this. The twelve TextView parameters share one type, so their order must match
   * the call in bind, or values land in the wrong fields with no compile error.
   */
  private LayoutCheckoutItemTotalsBinding(@NonNull View rootView, @NonNull Guideline limitGuideline,
      @NonNull TextView tvSalesTax, @NonNull TextView tvSalesTaxPrice,
      @NonNull TextView tvShippingHandling, @NonNull TextView tvShippingHandlingPrice,
      @NonNull TextView tvShippingSavings, @NonNull TextView tvShippingSavingsPrice,
      @NonNull TextView tvSubtotal, @NonNull TextView tvSubtotalPrice, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalSavings,
      @NonNull TextView tvTotalSavingsPrice) {
    this.rootView = rootView;
    this.limitGuideline = limitGuideline;
    this.tvSalesTax = tvSalesTax;
    this.tvSalesTaxPrice = tvSalesTaxPrice;
    this.tvShippingHandling = tvShippingHandling;
    this.tvShippingHandlingPrice = tvShippingHandlingPrice;
    this.tvShippingSavings = tvShippingSavings;
    this.tvShippingSavingsPrice = tvShippingSavingsPrice;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalPrice = tvSubtotalPrice;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalSavings = tvTotalSavings;
    this.tvTotalSavingsPrice = tvTotalSavingsPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutItemTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit check makes a null
    // parent fail at once with the message parent instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is unused
    // because bind is given parent directly. If parent already holds a view with one of these ids,
    // the lookup may return that view instead.
    inflater.inflate(LayoutResources.layout_checkout_item_totals, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCheckoutItemTotalsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported below.
    int id;
    // A failed lookup leaves id at the value just tried and jumps past the return to the error
    // lines.
    missingId: {
      id = ViewIds.limit;
      Guideline limitGuideline = ViewBindings.findChildViewById(rootView, id);
      if (limitGuideline == null) {
        break missingId;
      }

      id = ViewIds.tv_sales_tax;
      TextView tvSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTax == null) {
        break missingId;
      }

      id = ViewIds.tv_sales_tax_price;
      TextView tvSalesTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTaxPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_shipping_handling;
      TextView tvShippingHandling = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingHandling == null) {
        break missingId;
      }

      id = ViewIds.tv_shipping_handling_price;
      TextView tvShippingHandlingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingHandlingPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_shipping_savings;
      TextView tvShippingSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingSavings == null) {
        break missingId;
      }

      id = ViewIds.tv_shipping_savings_price;
      TextView tvShippingSavingsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingSavingsPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = ViewIds.tv_subtotal_price;
      TextView tvSubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = ViewIds.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_total_savings;
      TextView tvTotalSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSavings == null) {
        break missingId;
      }

      id = ViewIds.tv_total_savings_price;
      TextView tvTotalSavingsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSavingsPrice == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new LayoutCheckoutItemTotalsBinding(rootView, limitGuideline, tvSalesTax,
          tvSalesTaxPrice, tvShippingHandling, tvShippingHandlingPrice, tvShippingSavings,
          tvShippingSavingsPrice, tvSubtotal, tvSubtotalPrice, tvTotal, tvTotalPrice, tvTotalSavings,
          tvTotalSavingsPrice);
    }
    // Example: for a container holding every earlier id but lacking tv_total_price, id holds
    // ViewIds.tv_total_price here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
