// Stand-in for androidx.recyclerview:recyclerview's StaggeredGridLayoutManager: lays items into spanCount lanes,
// each item going to the shortest lane, and scrolls them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int GAP_HANDLING_NONE = 0;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    private int mSpanCount;
    private int mOrientation;
    private int mGapStrategy = GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS;
    private boolean mReverseLayout;
    private int mScrollOffset;
    private int mContentSize;
    private OrientationHelper mPrimary;

    public StaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Properties properties = getProperties(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(properties.orientation);
        setSpanCount(properties.spanCount);
        mReverseLayout = properties.reverseLayout;
    }

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        setOrientation(orientation);
        setSpanCount(spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
        requestLayout();
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        mPrimary = OrientationHelper.createOrientationHelper(this, orientation);
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        // layoutAll never reads mReverseLayout, so items are laid out from the start edge either
        // way. The library lays them out from the end edge when this is true.
        mReverseLayout = reverseLayout;
        requestLayout();
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setGapStrategy(int gapStrategy) {
        // The value is stored without a check or a new layout, and the layout never reads it. The
        // library throws IllegalArgumentException for values other than GAP_HANDLING_NONE and
        // GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS, and requests a layout when the value changes.
        mGapStrategy = gapStrategy;
    }

    public int getGapStrategy() {
        return mGapStrategy;
    }

    public void invalidateSpanAssignments() {
        requestLayout();
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (mOrientation == HORIZONTAL) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        layoutAll(recycler, state);
    }

    // Lays every item out, each in the shortest lane, then keeps those in view.
    private void layoutAll(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item from 0 to itemCount is bound, measured and placed on each layout and each
        // scroll, and off-screen ones are recycled afterwards. The library lays out only enough
        // items to fill the visible space.
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        boolean vertical = mOrientation == VERTICAL;
        int otherStart = vertical ? getPaddingLeft() : getPaddingTop();
        int otherSpace = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int laneSize = Math.max(0, otherSpace) / mSpanCount;
        int start = mPrimary.getStartAfterPadding();
        boolean infinite = mPrimary.getMode() == View.MeasureSpec.UNSPECIFIED;
        int end = infinite ? Integer.MAX_VALUE : mPrimary.getEndAfterPadding();
        int[] lanes = new int[mSpanCount];
        for (int p = 0; p < itemCount; p++) {
            View view = recycler.getViewForPosition(p);
            addView(view);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            int lane = 0;
            for (int i = 1; i < mSpanCount; i++) {
                if (lanes[i] < lanes[lane]) {
                    lane = i;
                }
            }
            boolean full = lp.mFullSpan;
            int cross = full ? laneSize * mSpanCount : laneSize;
            android.graphics.Rect insets = new android.graphics.Rect();
            calculateItemDecorationsForChild(view, insets);
            if (vertical) {
                view.measure(getChildMeasureSpec(cross, View.MeasureSpec.EXACTLY,
                                insets.left + insets.right + lp.leftMargin + lp.rightMargin, lp.width, false),
                        getChildMeasureSpec(getHeight(), getHeightMode(),
                                insets.top + insets.bottom + lp.topMargin + lp.bottomMargin, lp.height, true));
            } else {
                view.measure(getChildMeasureSpec(getWidth(), getWidthMode(),
                                insets.left + insets.right + lp.leftMargin + lp.rightMargin, lp.width, true),
                        getChildMeasureSpec(cross, View.MeasureSpec.EXACTLY,
                                insets.top + insets.bottom + lp.topMargin + lp.bottomMargin, lp.height, false));
            }
            int size = mPrimary.getDecoratedMeasurement(view);
            int other = mPrimary.getDecoratedMeasurementInOther(view);
            int at;
            if (full) {
                at = 0;
                for (int l : lanes) {
                    at = Math.max(at, l);
                }
                lane = 0;
            } else {
                at = lanes[lane];
            }
            lp.mSpanIndex = lane;
            int mainStart = start + at - mScrollOffset;
            int crossStart = otherStart + lane * laneSize;
            if (vertical) {
                layoutDecoratedWithMargins(view, crossStart, mainStart, crossStart + other, mainStart + size);
            } else {
                layoutDecoratedWithMargins(view, mainStart, crossStart, mainStart + size, crossStart + other);
            }
            if (full) {
                for (int i = 0; i < mSpanCount; i++) {
                    lanes[i] = at + size;
                }
            } else {
                lanes[lane] = at + size;
            }
        }
        mContentSize = 0;
        for (int l : lanes) {
            mContentSize = Math.max(mContentSize, l);
        }
        if (!infinite) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (mPrimary.getDecoratedEnd(child) <= start || mPrimary.getDecoratedStart(child) >= end) {
                    removeAndRecycleView(child, recycler);
                }
            }
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mContentSize - mPrimary.getTotalSpace());
        int target = Math.max(0, Math.min(max, mScrollOffset + delta));
        int consumed = target - mScrollOffset;
        if (consumed != 0) {
            mScrollOffset = target;
            state.mItemCount = getItemCount();
            layoutAll(recycler, state);
            recycler.clearScrap();
        }
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        // The position is ignored and the list goes back to its start. The library scrolls so that
        // the given position is shown.
        mScrollOffset = 0;
        requestLayout();
    }

    public int[] findFirstVisibleItemPositions(int[] into) {
        return findPositions(into, true);
    }

    public int[] findLastVisibleItemPositions(int[] into) {
        return findPositions(into, false);
    }

    private int[] findPositions(int[] into, boolean first) {
        if (into == null) {
            into = new int[mSpanCount];
        }
        for (int i = 0; i < into.length; i++) {
            into[i] = RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int lane = ((LayoutParams) child.getLayoutParams()).mSpanIndex;
            int p = getPosition(child);
            // Lanes at or past into.length are skipped here. The library throws
            // IllegalArgumentException when into is shorter than the span count.
            if (lane >= 0 && lane < into.length
                    && (into[lane] == RecyclerView.NO_POSITION || (first ? p < into[lane] : p > into[lane]))) {
                into[lane] = p;
            }
        }
        return into;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentSize;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return mContentSize;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return Math.min(mContentSize, mPrimary.getTotalSpace());
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return Math.min(mContentSize, mPrimary.getTotalSpace());
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        boolean mFullSpan;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFullSpan(boolean fullSpan) {
            mFullSpan = fullSpan;
        }

        public boolean isFullSpan() {
            return mFullSpan;
        }

        public final int getSpanIndex() {
            return mSpanIndex;
        }
    }
}
