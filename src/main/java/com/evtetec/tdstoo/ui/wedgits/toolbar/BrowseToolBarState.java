package com.evtetec.tdstoo.ui.wedgits.toolbar;

import android.view.View;

/**
 * Toolbar state for browsing. Every element it sets is removed from layout, and all texts are
 * null.
 */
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

    /**
     * This returns a visibility constant even though the getter is for a style. Callers receive
     * View.GONE's int value.
     */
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
