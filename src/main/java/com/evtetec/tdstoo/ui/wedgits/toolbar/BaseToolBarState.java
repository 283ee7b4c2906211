/*
 * Supplies one fixed toolbar configuration: every visibility and style getter returns View.GONE,
 * getScrollingBehavior returns null and all three text getters return null, so every toolbar part
 * is reported as hidden with no text. The class keeps no state and is not final, so a variant such
 * as ExtendedToolBarState can override single getters and inherit the rest unchanged.
 */
package com.evtetec.tdstoo.ui.wedgits.toolbar;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public class BaseToolBarState implements MainToolBar.ToolbarProperties {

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
    public AppBarLayout.ScrollingViewBehavior getScrollingBehavior() { return null; }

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
