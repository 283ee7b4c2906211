package com.evtetec.tdstoo.ui.wedgits.toolbar;

import android.view.View;

/**
 * Toolbar state for the home screen. Only the background and the secondary area are shown. Every
 * other element is removed from layout, and all texts are null.
 */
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
     * The return type is Void, so null is the only value these text getters can return.
     */
    @Override
    public Void getCategoryTitleText() {
        return null;
    }

    @Override
    public Void getToolbarButtonText() {
        return null;
    }

    @Override
    public Void getToolbarTitleText() {
        return null;
    }
}
