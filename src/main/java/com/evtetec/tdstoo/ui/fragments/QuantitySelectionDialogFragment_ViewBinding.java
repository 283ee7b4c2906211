package com.evtetec.tdstoo.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import p4.b_2;
import p4.c_2;

public class QuantitySelectionDialogFragment_ViewBinding<T extends QuantitySelectionDialogFragment> implements Unbinder {
  private View viewPlusQty;

  private View viewMinusQty;

  private View viewUpdateQuantity;

  private View viewClose;

  protected T target;

  /**
   * Each clickable view is looked up once, assigned to its target field where one exists, kept in
   * a private field, and then given a click listener that forwards to the target's handler.
   */
  public QuantitySelectionDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.quantityView = c_2.d(source, R.id.quantity_text, "field 'quantityView'", EditText.class);
    View view = c_2.c(source, R.id.plus_qty, "field 'plusButton' and method 'onPlus'");
    target.plusButton = c_2.a(view, R.id.plus_qty, "field 'plusButton'", ImageView.class);
    viewPlusQty = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onPlus();
      }
    });
    view = c_2.c(source, R.id.minus_qty, "field 'minusButton' and method 'onMinus'");
    target.minusButton = c_2.a(view, R.id.minus_qty, "field 'minusButton'", ImageView.class);
    viewMinusQty = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onMinus();
      }
    });
    view = c_2.c(source, R.id.update_quantity, "field 'updateQuantity' and method 'updateQuantity'");
    target.updateQuantity = c_2.a(view, R.id.update_quantity, "field 'updateQuantity'", Button.class);
    viewUpdateQuantity = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.updateQuantity();
      }
    });
    // The close id comes from the com.evtetec.wdpro R class, not this app's. The view is kept only
    // for its listener; no target field receives it.
    view = c_2.c(source, com.evtetec.wdpro.R.id.close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onCloseClick();
      }
    });
  }
}
