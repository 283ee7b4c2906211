package com.evtetec.tdstoo.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import p4.b_2;
import p4.c_2;

public class VariantsDialogFragment_ViewBinding<T extends VariantsDialogFragment> implements Unbinder {
  private View viewAddToBag;

  private View viewClose;

  protected T target;

  public VariantsDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // variantsLayout is stored as a plain View, so no view type is given for it.
    target.variantsLayout = c_2.c(source, R.id.variants_layout, "field 'variantsLayout'");
    target.recyclerView = c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = c_2.c(source, R.id.add_to_bag_variants, "field 'addToBag' and method 'onAddToBagClick'");
    target.addToBag = c_2.a(view, R.id.add_to_bag_variants, "field 'addToBag'", TextView.class);
    viewAddToBag = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onAddToBagClick();
      }
    });
    // Unlike the quantity dialog, this close view is also stored on the target as btnClose. Its id
    // comes from the com.evtetec.wdpro R class.
    view = c_2.c(source, com.evtetec.wdpro.R.id.close, "field 'btnClose' and method 'onCloseClick'");
    target.btnClose = view;
    viewClose = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onCloseClick();
      }
    });
  }
}
