/*
 * Fills the view fields of a OneFourUpSquareViewModule from its inflated layout. The superclass
 * constructor binds the fields shared by all global modules, and then this constructor looks up
 * the grid and its five content item views by id. Each lookup uses ButterKnife's
 * findRequiredViewAsType, so a missing id or a view of another type stops binding with an
 * exception that names the field.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import butterknife.internal.Utils;

import com.evtetec.tdstoo.R;

public class OneFourUpSquareViewModule_ViewBinding<T extends OneFourUpSquareViewModule> extends GlobalViewModule_ViewBinding<T> {
    public OneFourUpSquareViewModule_ViewBinding(T target, View source) {
        super(target, source);

        target.containerGridLayout = Utils.findRequiredViewAsType(source, R.id.containerGridLayout, "field 'containerGridLayout'", GridLayout.class);
        target.contentItemViewMain = Utils.findRequiredViewAsType(source, R.id.contentItemViewMain, "field 'contentItemViewMain'", ContentItemView.class);
        target.contentItemViewOne = Utils.findRequiredViewAsType(source, R.id.contentItemViewOne, "field 'contentItemViewOne'", ContentItemView.class);
        target.contentItemViewTwo = Utils.findRequiredViewAsType(source, R.id.contentItemViewTwo, "field 'contentItemViewTwo'", ContentItemView.class);
        target.contentItemViewThree = Utils.findRequiredViewAsType(source, R.id.contentItemViewThree, "field 'contentItemViewThree'", ContentItemView.class);
        target.contentItemViewFour = Utils.findRequiredViewAsType(source, R.id.contentItemViewFour, "field 'contentItemViewFour'", ContentItemView.class);
    }
}
