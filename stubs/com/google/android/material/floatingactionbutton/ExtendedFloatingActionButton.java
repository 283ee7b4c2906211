// Stand-in for com.google.android.material's ExtendedFloatingActionButton: a MaterialButton that can be extended (icon
// and text) or shrunk (icon only), shown and hidden.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class ExtendedFloatingActionButton extends MaterialButton {

    public abstract static class OnChangedCallback {
        public void onShown(ExtendedFloatingActionButton extendedFab) {
        }

        public void onHidden(ExtendedFloatingActionButton extendedFab) {
        }

        public void onExtended(ExtendedFloatingActionButton extendedFab) {
        }

        public void onShrunken(ExtendedFloatingActionButton extendedFab) {
        }
    }

    private boolean mExtended = true;
    private CharSequence mShrunkText;

    public ExtendedFloatingActionButton(Context context) {
        this(context, null);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExtended() {
        return mExtended;
    }

    public void setExtended(boolean extended) {
        if (extended) {
            extend();
        } else {
            shrink();
        }
    }

    public void extend() {
        extend(null);
    }

    public void extend(OnChangedCallback callback) {
        if (!mExtended && mShrunkText != null) {
            setText(mShrunkText);
        }
        mExtended = true;
        if (callback != null) {
            callback.onExtended(this);
        }
    }

    public void shrink() {
        shrink(null);
    }

    /**
     * Text is saved and cleared, so getText() returns null while shrunk, unlike the library, which
     * keeps the text and animates the button narrower; here the change and the callback happen at
     * once.
     */
    public void shrink(OnChangedCallback callback) {
        if (mExtended) {
            mShrunkText = getText();
            setText(null);
        }
        mExtended = false;
        if (callback != null) {
            callback.onShrunken(this);
        }
    }

    public void show() {
        show(null);
    }

    public void show(OnChangedCallback callback) {
        setVisibility(VISIBLE);
        if (callback != null) {
            callback.onShown(this);
        }
    }

    public void hide() {
        hide(null);
    }

    public void hide(OnChangedCallback callback) {
        setVisibility(GONE);
        if (callback != null) {
            callback.onHidden(this);
        }
    }
}
