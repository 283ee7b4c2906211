/*
 * Describes the search toolbar: the toolbar button style getter returns View.VISIBLE, while every
 * visibility getter and the title style getter return View.GONE, so search, title, logo, category
 * title, back button and toolbar button are all reported as hidden. The three text getters return
 * null and the class keeps no state.
 */
package com.evtetec.tdstoo.ui.wedgits.toolbar;

import android.view.View;

public final class SearchToolBarState implements MainToolBar.ToolbarProperties {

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
        return View.VISIBLE;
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
