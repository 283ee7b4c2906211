/*
 * Attaches a VariantsDialogFragment to its layout. It stores the variants container, the
 * RecyclerView, the add-to-bag text view and the close view on the fragment, and sends clicks on
 * add-to-bag and close to onAddToBagClick and onCloseClick. unbind nulls those four fields and
 * then the target.
 */
package com.evtetec.tdstoo.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VariantsDialogFragment_ViewBinding<T extends VariantsDialogFragment> implements Unbinder {
  private View viewAddToBag;

  private View viewClose;

  protected T target;

  public VariantsDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, so only the presence of variants_layout is required,
    // not any particular subclass.
    target.variantsLayout = Utils.findRequiredView(source, R.id.variants_layout, "field 'variantsLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.add_to_bag_variants, "field 'addToBag' and method 'onAddToBagClick'");
    target.addToBag = Utils.castView(view, R.id.add_to_bag_variants, "field 'addToBag'", TextView.class);
    viewAddToBag = view;
    // Debounced, so rapid repeated taps do not each reach onAddToBagClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToBagClick();
      }
    });
    // Unlike the quantity dialog, this close view is also stored on the target as btnClose. Its id
    // comes from the com.evtetec.wdpro R class.
    view = Utils.findRequiredView(source, com.evtetec.wdpro.R.id.close, "field 'btnClose' and method 'onCloseClick'");
    target.btnClose = view;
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
    // The first unbind leaves target null, so calling unbind again throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.variantsLayout = null;
    target.recyclerView = null;
    target.addToBag = null;
    target.btnClose = null;

    this.target = null;
  }
}
