/*
 * Holds a fixed toolbar configuration in which every visibility and style getter returns View.GONE
 * and every text getter returns null, so all toolbar parts are reported as hidden and no text is
 * given. The class is final and keeps no state, so each call returns the same values; unlike
 * BaseToolBarState it cannot be extended and does not override getScrollingBehavior.
 */
package com.evtetec.tdstoo.ui.wedgits.toolbar;

import android.view.View;

public final class BrowseToolBarState implements MainToolBar.ToolbarProperties {

    @Override
    public int getSearchVisibility() {
        return View.GONE;
    }

    @Override
    public int getToolbarTitleVisibility() {
        return View.GONE;
    }

    @Override
    public int getLogoVisibility() {
        return View.GONE;
    }

    @Override
    public int getCategoryTitleVisibility() {
        return View.GONE;
    }

    @Override
    public int getToolbarTitleStyle() {
        return View.GONE;
    }

    @Override
    public int getToolbarButtonStyle() {
        return View.GONE;
    }

    @Override
    public int getBackButtonVisibility() {
        return View.GONE;
    }

    @Override
    public int getToolbarButtonVisibility() {
        return View.GONE;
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
