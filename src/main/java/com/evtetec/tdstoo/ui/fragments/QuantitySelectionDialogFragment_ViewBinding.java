/*
 * Connects a QuantitySelectionDialogFragment to its layout. The constructor looks up the quantity
 * text field, the plus, minus and update-quantity buttons and a close view, stores all but the
 * close view on the fragment, and routes each one's clicks to the matching fragment method. unbind
 * later nulls the stored fields and the target, so the binder no longer reaches the fragment.
 */
package com.evtetec.tdstoo.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuantitySelectionDialogFragment_ViewBinding<T extends QuantitySelectionDialogFragment> implements Unbinder {
  private View viewPlusQty;

  private View viewMinusQty;

  private View viewUpdateQuantity;

  private View viewClose;

  protected T target;

  public QuantitySelectionDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if quantity_text is missing or is not an EditText, so a layout without it fails as
    // soon as the binder is built.
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity_text, "field 'quantityView'", EditText.class);
    // The view is looked up once and then used twice: it is cast for the plusButton field and it
    // receives the click handler.
    View view = Utils.findRequiredView(source, R.id.plus_qty, "field 'plusButton' and method 'onPlus'");
    target.plusButton = Utils.castView(view, R.id.plus_qty, "field 'plusButton'", ImageView.class);
    viewPlusQty = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // it calls onPlus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.minus_qty, "field 'minusButton' and method 'onMinus'");
    target.minusButton = Utils.castView(view, R.id.minus_qty, "field 'minusButton'", ImageView.class);
    viewMinusQty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_quantity, "field 'updateQuantity' and method 'updateQuantity'");
    target.updateQuantity = Utils.castView(view, R.id.update_quantity, "field 'updateQuantity'", Button.class);
    viewUpdateQuantity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateQuantity();
      }
    });
    // The close id comes from the com.evtetec.wdpro R class, not this app's. The view is kept only
    // for its listener; no target field receives it.
    view = Utils.findRequiredView(source, com.evtetec.wdpro.R.id.close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Only the four fields stored on the fragment are cleared; the close view was never assigned
    // to a field.
    target.quantityView = null;
    target.plusButton = null;
    target.minusButton = null;
    target.updateQuantity = null;

    this.target = null;
  }
}
