/*
 * Hides and shows the soft keyboard through InputMethodManager, and an instance tracks whether the
 * keyboard is open by watching the activity window's layout. The layout callback compares the
 * screen height with the visible display frame, pads the root view's bottom by the keyboard
 * height, hides an optional container view and notifies the listener. register() attaches the
 * callback to the decor view's tree observer and unregister() detaches it, so callbacks come only
 * between those calls.
 */
package com.evtetec.wdpro.support.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    private static final int MINIMUM_BOTTOM_PADDING = 1;

    private OnKeyboardVisibilityChangedListener listener;
    private View contentView;
    private View containerView;
    private View decorView;
    /**
     * The same instance goes to register and unregister, since removal needs the exact object that
     * was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The view should hold focus and be able to take input for the keyboard to open.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Any attached view in the window works because only its window token is used; flags 0
        // requests no special hide behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        // Does nothing when no view has focus.
        if (activity.getCurrentFocus() != null) {
            hideKeyboard(activity.getCurrentFocus());
        }
    }

    public static void setSoftInputStateHidden(Window window) {
        // A null window is ignored.
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * Initializes a keyboard visibility listener without a container view.
     */
    public KeyboardUtil(Activity activity, OnKeyboardVisibilityChangedListener listener) {
        this(activity, null, listener);
    }

    /**
     * Initializes a keyboard visibility listener that hides the given container view while the keyboard is visible.
     */
    public KeyboardUtil(Activity activity, View containerView, OnKeyboardVisibilityChangedListener listener) {
        // Built before the fields are set, but it only reads them when called, after register().
        onGlobalLayoutListener = () -> {
                if (KeyboardUtil.this.decorView != null && contentView != null) {
                    Rect rect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(rect);
                    Context context = decorView.getContext();
                    int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                    // Example: a 2000 px screen with a visible frame ending at 1200 gives a 800 px
                    // keyboard; when the frame reaches the screen bottom, the result is 0 or less.
                    int keypadHeight = screenHeight - rect.bottom;
                    if (keypadHeight > 0) {
                        // keyboard is open
                        if (contentView.getPaddingBottom() != keypadHeight) {
                            // Also sets the left, top and right padding to 0.
                            contentView.setPadding(0, 0, 0, keypadHeight);
                            setContainerViewVisibility(View.GONE);
                            notifyListener(true);
                        }
                    } else {
                        //keyboard closed
                        if (contentView.getPaddingBottom() != 0) {
                            contentView.setPadding(0, 0, 0, 0);
                            setContainerViewVisibility(View.VISIBLE);
                            notifyListener(false);
                        }
                    }
                }
        };

        this.decorView = activity.getWindow().getDecorView();
        // The padding goes on the decor view's root view.
        this.contentView = decorView.getRootView();
        this.containerView = containerView;
        this.listener = listener;
    }

    private void notifyListener(boolean visible) {
        if (listener != null) {
            listener.onKeyboardVisibilityChanged(visible);
        }
    }

    private void setContainerViewVisibility(int visibility) {
        if (this.containerView != null) {
            this.containerView.setVisibility(visibility);
        }
    }

    /**
     * Removes the global layout listener.
     */
    public void unregister() {
        // Stops the callbacks that register started.
        this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Adds the global layout listener.
     */
    public void register() {
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public interface OnKeyboardVisibilityChangedListener {
        void onKeyboardVisibilityChanged(boolean visible);
    }
}
