// Stand-in for com.google.android.material's BottomSheetBehavior: keeps a CoordinatorLayout child as a bottom
// sheet (collapsed to its peek height, half expanded, expanded or hidden), moving it at once on each state change
// and telling its callbacks.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Unlike Material, this behavior handles no touch or nested scroll, so the sheet moves only
 * through setState, at once, with no STATE_SETTLING reported first.
 */
public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);

        void onLayout(View bottomSheet) {
        }
    }

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    public static final int PEEK_HEIGHT_AUTO = -1;
    public static final int SAVE_PEEK_HEIGHT = 0x1;
    public static final int SAVE_FIT_TO_CONTENTS = 1 << 1;
    public static final int SAVE_HIDEABLE = 1 << 2;
    public static final int SAVE_SKIP_COLLAPSED = 1 << 3;
    public static final int SAVE_ALL = -1;
    public static final int SAVE_NONE = 0;

    private int mState = STATE_COLLAPSED;
    private int mPeekHeight = PEEK_HEIGHT_AUTO;
    private boolean mPeekHeightAuto = true;
    private boolean mHideable;
    private boolean mSkipCollapsed;
    private boolean mFitToContents = true;
    private boolean mDraggable = true;
    private float mHalfExpandedRatio = 0.5f;
    private int mExpandedOffset;
    private int mMaxWidth = -1;
    private int mMaxHeight = -1;
    private int mSaveFlags = SAVE_NONE;
    private boolean mGestureInsetBottomDisabled;
    private boolean mHideFriction;
    WeakReference<V> mViewRef;
    int mParentHeight;
    private final ArrayList<BottomSheetCallback> mCallbacks = new ArrayList<>();

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            mHideable = attrs.getAttributeBooleanValue(ns, "behavior_hideable", false);
            mSkipCollapsed = attrs.getAttributeBooleanValue(ns, "behavior_skipCollapsed", false);
            mFitToContents = attrs.getAttributeBooleanValue(ns, "behavior_fitToContents", true);
            mDraggable = attrs.getAttributeBooleanValue(ns, "behavior_draggable", true);
            String peek = attrs.getAttributeValue(ns, "behavior_peekHeight");
            if (peek != null && !peek.equals("auto") && !peek.equals("-1")) {
                float density = context.getResources().getDisplayMetrics().density;
                try {
                    // Only literal dp, dip or px values are parsed here; a dimension resource
                    // reference or other unit keeps the automatic peek, unlike Material, which
                    // resolves any dimension.
                    if (peek.endsWith("dp") || peek.endsWith("dip")) {
                        setPeekHeight((int) (Float.parseFloat(peek.replaceAll("[a-z]+$", "")) * density));
                    } else if (peek.endsWith("px")) {
                        setPeekHeight((int) Float.parseFloat(peek.replace("px", "")));
                    }
                } catch (NumberFormatException ignored) {
                    // keeps the automatic peek height
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        BottomSheetBehavior<V> sheet = (BottomSheetBehavior<V>) behavior;
        sheet.mViewRef = new WeakReference<>(view);
        return sheet;
    }

    @Override
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams layoutParams) {
        super.onAttachedToLayoutParams(layoutParams);
        mViewRef = null;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        mViewRef = new WeakReference<>(child);
        mParentHeight = parent.getHeight();
        int top = topForState(mState, child);
        child.offsetTopAndBottom(top - child.getTop());
        for (BottomSheetCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onLayout(child);
        }
        return true;
    }

    private int effectivePeekHeight() {
        if (mPeekHeightAuto) {
            // Automatic peek is nine sixteenths of the parent height here, e.g. 1600 px gives 900,
            // while Material derives it from the parent's width and a minimum peek.
            return Math.max(0, Math.min(mParentHeight, mParentHeight * 9 / 16));
        }
        return mPeekHeight;
    }

    int topForState(int state, View child) {
        int expandedTop = mFitToContents ? Math.max(mExpandedOffset, mParentHeight - child.getHeight())
                : mExpandedOffset;
        switch (state) {
            case STATE_EXPANDED:
                return expandedTop;
            case STATE_HALF_EXPANDED:
                return Math.max(expandedTop, (int) (mParentHeight * (1 - mHalfExpandedRatio)));
            case STATE_HIDDEN:
                return mParentHeight;
            default:
                return Math.max(expandedTop, mParentHeight - effectivePeekHeight());
        }
    }

    public void setState(int state) {
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == STATE_DRAGGING ? "DRAGGING" : "SETTLING")
                    + " should not be set externally.");
        }
        if (!mHideable && state == STATE_HIDDEN) {
            return;
        }
        if (state == STATE_HALF_EXPANDED && mFitToContents) {
            state = STATE_EXPANDED;
        }
        if (state == STATE_COLLAPSED && mSkipCollapsed) {
            state = STATE_EXPANDED;
        }
        if (state == mState) {
            return;
        }
        V child = mViewRef == null ? null : mViewRef.get();
        if (child != null && child.getParent() instanceof View && ((View) child.getParent()).getHeight() > 0) {
            mParentHeight = ((View) child.getParent()).getHeight();
            int top = topForState(state, child);
            child.offsetTopAndBottom(top - child.getTop());
        }
        setStateInternal(state);
    }

    void setStateInternal(int state) {
        mState = state;
        V child = mViewRef == null ? null : mViewRef.get();
        if (child == null) {
            return;
        }
        for (BottomSheetCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onStateChanged(child, state);
        }
        // Slide values are fixed per state here, half expanded reporting the ratio itself;
        // Material computes them from the sheet's actual top.
        float slide = state == STATE_EXPANDED ? 1f : state == STATE_HIDDEN ? -1f
                : state == STATE_HALF_EXPANDED ? mHalfExpandedRatio : 0f;
        for (BottomSheetCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onSlide(child, slide);
        }
    }

    public int getState() {
        return mState;
    }

    public void setPeekHeight(int peekHeight) {
        setPeekHeight(peekHeight, false);
    }

    /**
     * The animate flag is ignored here.
     */
    public final void setPeekHeight(int peekHeight, boolean animate) {
        if (peekHeight == PEEK_HEIGHT_AUTO) {
            mPeekHeightAuto = true;
        } else {
            mPeekHeightAuto = false;
            mPeekHeight = Math.max(0, peekHeight);
        }
        V child = mViewRef == null ? null : mViewRef.get();
        if (child != null) {
            child.requestLayout();
        }
    }

    public int getPeekHeight() {
        return mPeekHeightAuto ? PEEK_HEIGHT_AUTO : mPeekHeight;
    }

    public void setHideable(boolean hideable) {
        mHideable = hideable;
        if (!hideable && mState == STATE_HIDDEN) {
            setState(STATE_COLLAPSED);
        }
    }

    public boolean isHideable() {
        return mHideable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        mSkipCollapsed = skipCollapsed;
    }

    public boolean getSkipCollapsed() {
        return mSkipCollapsed;
    }

    public void setFitToContents(boolean fitToContents) {
        mFitToContents = fitToContents;
    }

    public boolean isFitToContents() {
        return mFitToContents;
    }

    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public void setHalfExpandedRatio(float ratio) {
        if (ratio <= 0 || ratio >= 1) {
            throw new IllegalArgumentException("ratio must be a float value between 0 and 1");
        }
        mHalfExpandedRatio = ratio;
    }

    public float getHalfExpandedRatio() {
        return mHalfExpandedRatio;
    }

    public void setExpandedOffset(int offset) {
        mExpandedOffset = Math.max(0, offset);
    }

    public int getExpandedOffset() {
        return mExpandedOffset;
    }

    /**
     * Stored only; nothing here caps the sheet's size with it, unlike Material, which applies it
     * when measuring.
     */
    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    public int getMaxWidth() {
        return mMaxWidth;
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    /**
     * Stored only; this stub saves and restores no state.
     */
    public void setSaveFlags(int flags) {
        mSaveFlags = flags;
    }

    public int getSaveFlags() {
        return mSaveFlags;
    }

    public void setGestureInsetBottomDisabled(boolean disabled) {
        mGestureInsetBottomDisabled = disabled;
    }

    public boolean isGestureInsetBottomDisabled() {
        return mGestureInsetBottomDisabled;
    }

    /**
     * Empty here, unlike Material, which stores the friction used to decide whether a fling hides
     * the sheet.
     */
    public void setHideFriction(float hideFriction) {
    }

    public void setUpdateImportantForAccessibilityOnSiblings(boolean update) {
    }

    @Deprecated
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        mCallbacks.clear();
        if (callback != null) {
            mCallbacks.add(callback);
        }
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        mCallbacks.remove(callback);
    }
}
