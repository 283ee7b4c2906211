/*
 * Binds the grid container for offset modules, after the base binding has bound the shared views.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import com.evtetec.tdstoo.R;

import butterknife.internal.Utils;

public class UpOffsetView_ViewBinding<T extends UpOffsetView> extends GlobalViewModule_ViewBinding<T> {
	public UpOffsetView_ViewBinding(T target, View source) {
		super(target, source);

		target.containerGridLayout = Utils.findRequiredViewAsType(source, R.id.containerGridLayout, "field 'containerGridLayout'", GridLayout.class);
	}
}
