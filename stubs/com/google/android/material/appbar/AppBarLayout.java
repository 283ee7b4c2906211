// Stand-in for com.google.android.material's AppBarLayout: a vertical LinearLayout for the top app bar whose
// children may scroll away (scroll flags); setExpanded moves it and tells the offset listeners. Its
// ScrollingViewBehavior places a CoordinatorLayout sibling below it.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {

    public interface BaseOnOffsetChangedListener<T extends AppBarLayout> {
        void onOffsetChanged(T appBarLayout, int verticalOffset);
    }

    public interface OnOffsetChangedListener extends BaseOnOffsetChangedListener<AppBarLayout> {
        @Override
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<BaseOnOffsetChangedListener> mListeners = new ArrayList<>();
    private int mOffset;
    private boolean mLiftOnScroll;
    private boolean mLifted;
    private Behavior mBehavior;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        if (mBehavior == null) {
            mBehavior = new Behavior();
        }
        return mBehavior;
    }

    public void addOnOffsetChangedListener(BaseOnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        addOnOffsetChangedListener((BaseOnOffsetChangedListener) listener);
    }

    public void removeOnOffsetChangedListener(BaseOnOffsetChangedListener listener) {
        mListeners.remove(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        removeOnOffsetChangedListener((BaseOnOffsetChangedListener) listener);
    }

    @SuppressWarnings("unchecked")
    void onOffsetChanged(int offset) {
        mOffset = offset;
        setTranslationY(offset);
        for (BaseOnOffsetChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onOffsetChanged(this, offset);
        }
        if (getParent() instanceof CoordinatorLayout) {
            ((CoordinatorLayout) getParent()).dispatchDependentViewsChanged(this);
        }
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        // The animate flag is ignored, so the offset changes at once, whereas Material animates
        // the move.
        onOffsetChanged(expanded ? 0 : -getTotalScrollRange());
    }

    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams p = child.getLayoutParams();
            int flags = p instanceof LayoutParams ? ((LayoutParams) p).scrollFlags : 0;
            if ((flags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            // Unlike Material, no top window inset is subtracted for a first child that fits
            // system windows.
            range += child.getHeight();
            if (p instanceof MarginLayoutParams) {
                range += ((MarginLayoutParams) p).topMargin + ((MarginLayoutParams) p).bottomMargin;
            }
            if ((flags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    public int getOffset() {
        return mOffset;
    }

    public void setLiftOnScroll(boolean liftOnScroll) {
        mLiftOnScroll = liftOnScroll;
    }

    public boolean isLiftOnScroll() {
        return mLiftOnScroll;
    }

    public boolean setLifted(boolean lifted) {
        boolean changed = mLifted != lifted;
        mLifted = lifted;
        return changed;
    }

    public boolean isLifted() {
        return mLifted;
    }

    /**
     * Empty here, unlike Material, which keeps this view id to decide when the bar lifts.
     */
    public void setLiftOnScrollTargetViewId(int liftOnScrollTargetViewId) {
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LinearLayout.LayoutParams) {
            return new LayoutParams((LinearLayout.LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_NO_SCROLL = 0x0;
        public static final int SCROLL_FLAG_SCROLL = 0x1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 1 << 1;
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 1 << 2;
        public static final int SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 1 << 3;
        public static final int SCROLL_FLAG_SNAP = 1 << 4;
        public static final int SCROLL_FLAG_SNAP_MARGINS = 1 << 5;

        int scrollFlags = SCROLL_FLAG_SCROLL;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // A child inflated without layout_scrollFlags keeps SCROLL_FLAG_SCROLL here, unlike
            // Material, which reads 0 for a missing attribute.
            if (attrs != null) {
                String flags = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layout_scrollFlags");
                if (flags != null) {
                    scrollFlags = parseFlags(flags);
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, float weight) {
            super(width, height, weight);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LinearLayout.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            scrollFlags = source.scrollFlags;
        }

        private static int parseFlags(String value) {
            try {
                return value.startsWith("0x") ? Integer.parseInt(value.substring(2), 16) : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                int flags = 0;
                for (String part : value.split("\\|")) {
                    switch (part.trim()) {
                        case "scroll":
                            flags |= SCROLL_FLAG_SCROLL;
                            break;
                        case "exitUntilCollapsed":
                            flags |= SCROLL_FLAG_EXIT_UNTIL_COLLAPSED;
                            break;
                        case "enterAlways":
                            flags |= SCROLL_FLAG_ENTER_ALWAYS;
                            break;
                        case "enterAlwaysCollapsed":
                            flags |= SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED;
                            break;
                        case "snap":
                            flags |= SCROLL_FLAG_SNAP;
                            break;
                        case "snapMargins":
                            flags |= SCROLL_FLAG_SNAP_MARGINS;
                            break;
                        default:
                            break;
                    }
                }
                return flags;
            }
        }

        public void setScrollFlags(int flags) {
            scrollFlags = flags;
        }

        public int getScrollFlags() {
            return scrollFlags;
        }
    }

    /**
     * Unlike Material, this Behavior handles no nested scrolling or dragging, so the bar moves
     * only through setExpanded.
     */
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public abstract static class DragCallback {
            public abstract boolean canDrag(AppBarLayout appBarLayout);
        }

        public void setDragCallback(DragCallback callback) {
        }
    }

    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        @Override
        public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                int parentHeightMeasureSpec, int heightUsed) {
            if (child.getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT) {
                return false;
            }
            for (View dependency : parent.getDependencies(child)) {
                int available = View.MeasureSpec.getSize(parentHeightMeasureSpec) - dependency.getMeasuredHeight()
                        + ((AppBarLayout) dependency).getTotalScrollRange();
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, available), View.MeasureSpec.EXACTLY));
                return true;
            }
            return false;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            int top = dependency.getBottom() + (int) dependency.getTranslationY();
            child.offsetTopAndBottom(top - child.getTop());
            return true;
        }
    }
}
