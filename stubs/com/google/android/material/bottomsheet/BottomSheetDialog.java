// Stand-in for com.google.android.material's BottomSheetDialog: a dialog whose content sits in a bottom sheet
// (a CoordinatorLayout child with a BottomSheetBehavior); touching outside cancels it when cancelable.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDialog extends Dialog {
    private BottomSheetBehavior<FrameLayout> mBehavior;
    private FrameLayout mBottomSheet;
    private CoordinatorLayout mCoordinator;
    boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    private boolean mDismissWithAnimation;

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        // A theme of 0 goes to Dialog unchanged in this stub; the library resolves 0 to a bottom
        // sheet dialog theme before calling Dialog.
        super(context, theme);
        supportRequestWindowFeature();
    }

    protected BottomSheetDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        supportRequestWindowFeature();
        mCancelable = cancelable;
    }

    private void supportRequestWindowFeature() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(wrapInBottomSheet(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInBottomSheet(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapInBottomSheet(0, view, params));
    }

    private FrameLayout ensureContainerAndBehavior() {
        if (mCoordinator == null) {
            FrameLayout container = new FrameLayout(getContext());
            mCoordinator = new CoordinatorLayout(getContext());
            container.addView(mCoordinator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            View touchOutside = new View(getContext());
            mCoordinator.addView(touchOutside, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            touchOutside.setOnClickListener(v -> {
                if (mCancelable && isShowing() && mCanceledOnTouchOutside) {
                    cancel();
                }
            });
            mBottomSheet = new FrameLayout(getContext());
            CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            mBehavior = new BottomSheetBehavior<>();
            lp.setBehavior(mBehavior);
            mCoordinator.addView(mBottomSheet, lp);
            mBehavior.mViewRef = new java.lang.ref.WeakReference<>(mBottomSheet);
            mBehavior.setHideable(mCancelable);
            mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        cancel();
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
            mContainer = container;
        }
        return mContainer;
    }

    private FrameLayout mContainer;

    private View wrapInBottomSheet(int layoutResId, View view, ViewGroup.LayoutParams params) {
        ensureContainerAndBehavior();
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, mCoordinator, false);
        }
        mBottomSheet.removeAllViews();
        if (params == null) {
            mBottomSheet.addView(view);
        } else {
            mBottomSheet.addView(view, params);
        }
        return mContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        if (mCancelable != cancelable) {
            mCancelable = cancelable;
            if (mBehavior != null) {
                mBehavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !mCancelable) {
            mCancelable = true;
        }
        mCanceledOnTouchOutside = cancel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mBehavior != null && mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        ensureContainerAndBehavior();
        return mBehavior;
    }

    public void setDismissWithAnimation(boolean dismissWithAnimation) {
        // The flag is only stored here and no method reads it. In the library, when it is set,
        // cancel slides the sheet hidden before the dialog goes away.
        mDismissWithAnimation = dismissWithAnimation;
    }

    public boolean getDismissWithAnimation() {
        return mDismissWithAnimation;
    }
}
