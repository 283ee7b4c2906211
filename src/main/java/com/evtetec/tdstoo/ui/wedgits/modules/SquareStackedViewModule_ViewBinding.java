/*
 * Binds the stacked module's GridLayout into containerGridLayout after the parent binding fills
 * the shared fields. The required lookup throws if the id is missing or if the view has another
 * type.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import butterknife.internal.Utils;

import com.evtetec.tdstoo.R;

public class SquareStackedViewModule_ViewBinding<T extends SquareStackedViewModule> extends GlobalViewModule_ViewBinding<T> {
    public SquareStackedViewModule_ViewBinding(T target, View source) {
        super(target, source);

        target.containerGridLayout = Utils.findRequiredViewAsType(source, R.id.containerGridLayout, "field 'containerGridLayout'", GridLayout.class);
    }
}
