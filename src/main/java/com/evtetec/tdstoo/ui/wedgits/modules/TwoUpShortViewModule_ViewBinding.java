/*
 * Looks up the two item views the module needs, after the base binding has bound the shared views.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.view.View;

import com.evtetec.tdstoo.R;

import butterknife.internal.Utils;

public class TwoUpShortViewModule_ViewBinding<T extends TwoUpShortViewModule> extends GlobalViewModule_ViewBinding<T> {
	public TwoUpShortViewModule_ViewBinding(T target, View source) {
		super(target, source);

		// The required lookup throws if the id is missing from the inflated layout or has a
		// different type.
		target.contentItemViewOne = Utils.findRequiredViewAsType(source, R.id.contentItemViewOne, "field 'contentItemViewOne'", ContentItemView.class);
		target.contentItemViewTwo = Utils.findRequiredViewAsType(source, R.id.contentItemViewTwo, "field 'contentItemViewTwo'", ContentItemView.class);
	}
}
