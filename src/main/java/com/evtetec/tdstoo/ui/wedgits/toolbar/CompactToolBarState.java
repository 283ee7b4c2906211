/*
 * Describes a compact toolbar in which the logo is the only part shown: the logo getter returns
 * View.VISIBLE, while the search, title, category title, back button and toolbar button getters
 * and the button style getter return View.INVISIBLE. Unlike GONE, INVISIBLE keeps each hidden
 * view's space in the layout; the three text getters return null.
 */
package com.evtetec.tdstoo.ui.wedgits.toolbar;

import android.view.View;

public final class CompactToolBarState implements MainToolBar.ToolbarProperties {

    @Override
    public int getSearchVisibility() {
        return View.INVISIBLE;
    }

    @Override
    public int getToolbarTitleVisibility() {
        return View.INVISIBLE;
    }

    @Override
    public int getLogoVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getCategoryTitleVisibility() {
        return View.INVISIBLE;
    }

    @Override
    public int getToolbarButtonStyle() {
        return View.INVISIBLE;
    }

    @Override
    public int getBackButtonVisibility() {
        return View.INVISIBLE;
    }

    @Override
    public int getToolbarButtonVisibility() {
        return View.INVISIBLE;
    }

    /**
     * These text getters return no text (null).
     */
    @Override
    public String getCategoryTitleText() {
        return null;
    }

    @Override
    public String getToolbarButtonText() {
        return null;
    }

    @Override
    public String getToolbarTitleText() {
        return null;
    }
}
