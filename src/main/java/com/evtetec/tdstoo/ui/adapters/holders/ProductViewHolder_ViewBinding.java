/*
 * Sets ProductViewHolder.productItemView from the item view by id, and construction fails if that
 * view is absent or is not a ProductItemView. Unbind clears the field and the target, and throws
 * if it is called again.
 */
package com.evtetec.tdstoo.ui.adapters.holders;

import android.view.View;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.wedgits.modules.ProductItemView;

import butterknife.internal.Utils;

public class ProductViewHolder_ViewBinding<T extends ProductViewHolder> implements Unbinder {
    protected T target;

    public ProductViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.productItemView = Utils.findRequiredViewAsType(view, R.id.squareProductItem, "field 'productItemView'", ProductItemView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.productItemView = null;

      this.target = null;
    }
}
