// Stand-in for androidx.appcompat:appcompat (ActionBar): the support action bar, here backed by the
// framework ActionBar that Activity.setActionBar makes from a Toolbar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

/**
 * Keeps appcompat's abstract action bar API and flag values, but FrameworkActionBar, the only
 * implementation here, passes each call unchanged to a framework android.app.ActionBar. Titles,
 * the up indicator, elevation and visibility therefore follow the platform's bar instead of the
 * bar that appcompat draws itself.
 */
public abstract class ActionBar {
    public static final int DISPLAY_USE_LOGO = 0x1;
    public static final int DISPLAY_SHOW_HOME = 0x2;
    public static final int DISPLAY_HOME_AS_UP = 0x4;
    public static final int DISPLAY_SHOW_TITLE = 0x8;
    public static final int DISPLAY_SHOW_CUSTOM = 0x10;

    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract CharSequence getTitle();

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setDisplayShowTitleEnabled(boolean showTitle);

    public abstract void setDisplayShowHomeEnabled(boolean showHome);

    public abstract void setDisplayShowCustomEnabled(boolean showCustom);

    public abstract void setCustomView(android.view.View view);

    public abstract int getDisplayOptions();

    public abstract void setHomeAsUpIndicator(Drawable indicator);

    public abstract void setHomeAsUpIndicator(int resId);

    public abstract void setHomeActionContentDescription(int resId);

    public abstract void setBackgroundDrawable(Drawable d);

    public abstract void setElevation(float elevation);

    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    static final class FrameworkActionBar extends ActionBar {
        private final android.app.ActionBar mBar;

        FrameworkActionBar(android.app.ActionBar bar) {
            mBar = bar;
        }

        /**
         * Gives back the framework bar that every call goes to; appcompat's own ActionBar has no
         * such accessor.
         */
        android.app.ActionBar unwrap() {
            return mBar;
        }

        @Override
        public void setTitle(CharSequence title) {
            mBar.setTitle(title);
        }

        @Override
        public void setTitle(int resId) {
            mBar.setTitle(resId);
        }

        @Override
        public CharSequence getTitle() {
            return mBar.getTitle();
        }

        @Override
        public void setSubtitle(CharSequence subtitle) {
            mBar.setSubtitle(subtitle);
        }

        @Override
        public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
            mBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        @Override
        public void setDisplayShowTitleEnabled(boolean showTitle) {
            mBar.setDisplayShowTitleEnabled(showTitle);
        }

        @Override
        public void setDisplayShowHomeEnabled(boolean showHome) {
            mBar.setDisplayShowHomeEnabled(showHome);
        }

        @Override
        public void setDisplayShowCustomEnabled(boolean showCustom) {
            mBar.setDisplayShowCustomEnabled(showCustom);
        }

        @Override
        public void setCustomView(android.view.View view) {
            mBar.setCustomView(view);
        }

        @Override
        public int getDisplayOptions() {
            return mBar.getDisplayOptions();
        }

        @Override
        public void setHomeAsUpIndicator(Drawable indicator) {
            mBar.setHomeAsUpIndicator(indicator);
        }

        @Override
        public void setHomeAsUpIndicator(int resId) {
            mBar.setHomeAsUpIndicator(resId);
        }

        @Override
        public void setHomeActionContentDescription(int resId) {
            mBar.setHomeActionContentDescription(resId);
        }

        @Override
        public void setBackgroundDrawable(Drawable d) {
            mBar.setBackgroundDrawable(d);
        }

        @Override
        public void setElevation(float elevation) {
            mBar.setElevation(elevation);
        }

        @Override
        public void show() {
            mBar.show();
        }

        @Override
        public void hide() {
            mBar.hide();
        }

        @Override
        public boolean isShowing() {
            return mBar.isShowing();
        }
    }
}
