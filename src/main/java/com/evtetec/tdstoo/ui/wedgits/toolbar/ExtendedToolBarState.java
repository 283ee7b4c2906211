/*
 * Inherits the all-hidden configuration of BaseToolBarState and changes only the toolbar button
 * style, which returns View.VISIBLE.
 */
package com.evtetec.tdstoo.ui.wedgits.toolbar;

import android.view.View;

public final class ExtendedToolBarState extends BaseToolBarState {

    @Override
    public int getToolbarButtonStyle() {
        return View.VISIBLE;
    }
}
