/*
 * Binds the carousel's RecyclerView into productsRecycleView after the parent binding fills the
 * shared module fields. The required lookup throws if the id is missing or if the view is not a
 * RecyclerView.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evtetec.tdstoo.R;

public class SquareCarouselViewModule_ViewBinding<T extends SquareCarouselViewModule> extends GlobalViewModule_ViewBinding<T> {
    public SquareCarouselViewModule_ViewBinding(T target, View source) {
        super(target, source);

        target.productsRecycleView = Utils.findRequiredViewAsType(source, R.id.productsRecycleView, "field 'productsRecycleView'", RecyclerView.class);
    }
}
