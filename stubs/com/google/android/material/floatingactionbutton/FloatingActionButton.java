// Stand-in for com.google.android.material's FloatingActionButton: a round ImageButton that can be shown and hidden.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public static final int SIZE_AUTO = -1;
    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_MINI = 1;

    public abstract static class OnVisibilityChangedListener {
        public void onShown(FloatingActionButton fab) {
        }

        public void onHidden(FloatingActionButton fab) {
        }
    }

    private int mSize = SIZE_AUTO;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        show(null);
    }

    /**
     * Visibility changes and the listener runs at once, unlike the library, which animates and
     * calls onShown or onHidden when the animation ends.
     */
    public void show(OnVisibilityChangedListener listener) {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onShown(this);
        }
    }

    public void hide() {
        hide(null);
    }

    public void hide(OnVisibilityChangedListener listener) {
        setVisibility(GONE);
        if (listener != null) {
            listener.onHidden(this);
        }
    }

    public boolean isOrWillBeShown() {
        return getVisibility() == VISIBLE;
    }

    public boolean isOrWillBeHidden() {
        return getVisibility() != VISIBLE;
    }

    public void setSize(int size) {
        mSize = size;
    }

    public int getSize() {
        return mSize;
    }
}
