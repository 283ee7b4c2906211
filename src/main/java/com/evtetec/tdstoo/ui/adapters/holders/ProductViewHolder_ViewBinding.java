package com.evtetec.tdstoo.ui.adapters.holders;

import android.view.View;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.wedgits.modules.ProductItemView;

import butterknife.internal.Utils;

/**
 * Assigns productItemView from the squareProductItem view in the row, looked up by id.
 */
public class ProductViewHolder_ViewBinding<T extends ProductViewHolder> implements Unbinder {
    protected T target;

    public ProductViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.productItemView = Utils.findRequiredViewAsType(view, R.id.squareProductItem, "field 'productItemView'", ProductItemView.class);
    }

}
