/*
 * Binds a product module to a ProductItemView and forwards clicks on that view to a
 * ModuleListener, passing the module that was bound at that time.
 */
package com.evtetec.tdstoo.ui.adapters.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetec.tdstoo.ui.wedgits.modules.ProductItemView;

import modules.ProductModule;

public class ProductViewHolder extends RecyclerView.ViewHolder {

    @BindView(com.evtetec.tdstoo.R.id.squareProductItem)
    protected ProductItemView productItemView;

    public ProductViewHolder(View productItem) {
        super(productItem);
        ButterKnife.bind(this, productItem);
    }

    public void bind(ProductModule item, final com.evtetec.tdstoo.ui.adapters.ModulesAdapter.ModuleListener listener) {
        productItemView.bind(item, null);
        // Each bind replaces the click listener, so a recycled holder reports only its latest
        // module.
        productItemView.setOnClickListener(v -> dispatchClick(listener, item, v));
    }

    /**
     * Does nothing when listener is null, so a holder can be bound without one.
     */
    private static void dispatchClick(final com.evtetec.tdstoo.ui.adapters.ModulesAdapter.ModuleListener listener, final ProductModule item, final View v) {
        if (listener != null) {
            listener.onModuleClick(item);
        }
    }
}
