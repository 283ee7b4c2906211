/*
 * Binds the product image and the text module view of a ProductItemView by id. unbind nulls both
 * fields and drops the target, so calling unbind a second time throws IllegalStateException.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetec.tdstoo.R;

public class ProductItemView_ViewBinding<T extends ProductItemView> implements Unbinder {
    protected T target;

    public ProductItemView_ViewBinding(T target, View source) {
        this.target = target;

        target.productImageView = Utils.findRequiredViewAsType(source, R.id.productImageView, "field 'productImageView'", ImageView.class);
        // The layout id and the field name differ: the view is looked up as textModuleProductView
        // but stored in textProductModuleView.
        target.textProductModuleView = Utils.findRequiredViewAsType(source, R.id.textModuleProductView, "field 'textProductModuleView'", TextProductModuleView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.productImageView = null;
        target.textProductModuleView = null;

        this.target = null;
    }
}
