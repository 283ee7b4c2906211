/*
 * Describes the home toolbar: the background and secondary getters return View.VISIBLE, while the
 * search, title, logo, category title, back button and toolbar button getters return View.GONE, so
 * only those two parts are reported as shown. The three text getters return null, and the class
 * keeps no state, so every call gives the same values.
 */
package com.evtetec.tdstoo.ui.wedgits.toolbar;

import android.view.View;

public final class HomeToolBarState implements MainToolBar.ToolbarProperties {

    @Override
    public int getSearchVisibility() {
        return View.GONE;
    }

    @Override
    public int getToolbarTitleVisibility() {
        return View.GONE;
    }

    @Override
    public int getBackgroundVisibility() {
        return View.VISIBLE;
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
    public int getBackButtonVisibility() {
        return View.GONE;
    }

    @Override
    public int getToolbarButtonVisibility() {
        return View.GONE;
    }

    @Override
    public int getSecondaryVisibility() {
        return View.VISIBLE;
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
