/*
 * Binds the product name and price text views of a TextProductModuleView by id. Each lookup throws
 * if the view is missing or is not a TextView.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetec.tdstoo.R;

public class TextProductModuleView_ViewBinding<T extends TextProductModuleView> implements Unbinder {
    protected T target;

    public TextProductModuleView_ViewBinding(T target, View source) {
        this.target = target;

        target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
        target.productPriceTextView = Utils.findRequiredViewAsType(source, R.id.productPriceTextView, "field 'productPriceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // After the fields and the target are nulled, a repeated unbind call throws
        // IllegalStateException.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.productNameTextView = null;
        target.productPriceTextView = null;

        this.target = null;
    }
}
