// Stand-in for com.google.android.material's CollapsingToolbarLayout: a FrameLayout inside an AppBarLayout that holds
// a title and content scrim for the collapsing part of the app bar.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    private CharSequence mTitle;
    private boolean mTitleEnabled = true;
    private Drawable mContentScrim;
    private Drawable mStatusBarScrim;
    private int mExpandedTitleColor;
    private int mCollapsedTitleColor;
    private int mScrimVisibleHeightTrigger = -1;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            int res = attrs.getAttributeResourceValue(ns, "title", 0);
            mTitle = res != 0 ? context.getText(res) : attrs.getAttributeValue(ns, "title");
        }
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        setContentDescription(title);
        invalidate();
    }

    public CharSequence getTitle() {
        return mTitleEnabled ? mTitle : null;
    }

    public void setTitleEnabled(boolean enabled) {
        mTitleEnabled = enabled;
    }

    public boolean isTitleEnabled() {
        return mTitleEnabled;
    }

    public void setContentScrim(Drawable drawable) {
        // The scrim is only stored and never drawn here, whereas Material draws it over the
        // content as the bar collapses.
        mContentScrim = drawable;
    }

    public void setContentScrimColor(int color) {
        setContentScrim(new ColorDrawable(color));
    }

    public void setContentScrimResource(int resId) {
        setContentScrim(getContext().getDrawable(resId));
    }

    public Drawable getContentScrim() {
        return mContentScrim;
    }

    public void setStatusBarScrim(Drawable drawable) {
        mStatusBarScrim = drawable;
    }

    public void setStatusBarScrimColor(int color) {
        setStatusBarScrim(new ColorDrawable(color));
    }

    /**
     * Empty here, unlike Material, which shows or hides the scrims.
     */
    public void setScrimsShown(boolean shown) {
    }

    public void setScrimsShown(boolean shown, boolean animate) {
    }

    public void setScrimVisibleHeightTrigger(int height) {
        mScrimVisibleHeightTrigger = height;
    }

    public int getScrimVisibleHeightTrigger() {
        return mScrimVisibleHeightTrigger;
    }

    public void setExpandedTitleColor(int color) {
        mExpandedTitleColor = color;
    }

    public void setCollapsedTitleTextColor(int color) {
        mCollapsedTitleColor = color;
    }

    /**
     * These title appearance, gravity and margin setters do nothing here, unlike Material, which
     * applies them to the title it draws.
     */
    public void setExpandedTitleTextAppearance(int resId) {
    }

    public void setCollapsedTitleTextAppearance(int resId) {
    }

    public void setExpandedTitleGravity(int gravity) {
    }

    public void setCollapsedTitleGravity(int gravity) {
    }

    public void setExpandedTitleMarginStart(int margin) {
    }

    public void setExpandedTitleMarginBottom(int margin) {
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public static final int COLLAPSE_MODE_OFF = 0;
        public static final int COLLAPSE_MODE_PIN = 1;
        public static final int COLLAPSE_MODE_PARALLAX = 2;

        int collapseMode = COLLAPSE_MODE_OFF;
        float parallaxMult = 0.5f;

        public LayoutParams(Context c, AttributeSet attrs) {
            // layout_collapseMode and layout_collapseParallaxMultiplier are not read from XML
            // here, unlike Material, so inflated children keep COLLAPSE_MODE_OFF and 0.5.
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public void setCollapseMode(int collapseMode) {
            this.collapseMode = collapseMode;
        }

        public int getCollapseMode() {
            return collapseMode;
        }

        public void setParallaxMultiplier(float multiplier) {
            parallaxMult = multiplier;
        }

        public float getParallaxMultiplier() {
            return parallaxMult;
        }
    }
}
