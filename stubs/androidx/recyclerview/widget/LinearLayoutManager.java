// Stand-in for androidx.recyclerview:recyclerview's LinearLayoutManager: lays a RecyclerView's items out in one
// vertical or horizontal line, creating only the rows that are in view, and scrolls them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays items out along one axis in layoutAll. It fills from the anchor row forward to the end of
 * the viewport and shifts rows to close gaps at either end. It then fills backwards, recycles rows
 * outside the viewport and mirrors them for reverse layout. The grid subclass plugs in through
 * prepareRows, rowStart, rowEnd and layoutRow. The library keeps its children and fills only at
 * the edges, but here every scroll scraps and rebuilds all children after moving the anchor
 * offset.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int mOrientation = VERTICAL;
    OrientationHelper mOrientationHelper;
    boolean mReverseLayout = false;
    boolean mStackFromEnd = false;
    boolean mSmoothScrollbarEnabled = true;
    boolean mRecycleChildrenOnDetach;
    /**
     * The value is only stored, and this stub does no initial prefetch with it, unlike the
     * library.
     */
    int mInitialPrefetchItemCount = 2;

    // First laid-out row and the distance of its start from the start of the viewport (<= 0 when scrolled).
    int mAnchorPosition = 0;
    int mAnchorOffset = 0;
    int mPendingScrollPosition = RecyclerView.NO_POSITION;
    int mPendingScrollPositionOffset = INVALID_OFFSET;
    boolean mFirstLayoutDone;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Properties properties = getProperties(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(properties.orientation);
        setReverseLayout(properties.reverseLayout);
        setStackFromEnd(properties.stackFromEnd);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean getRecycleChildrenOnDetach() {
        return mRecycleChildrenOnDetach;
    }

    public void setRecycleChildrenOnDetach(boolean recycleChildrenOnDetach) {
        mRecycleChildrenOnDetach = recycleChildrenOnDetach;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (mRecycleChildrenOnDetach) {
            removeAndRecycleAllViews(recycler);
            recycler.clear();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Nothing is saved or restored here, so the scroll position does not survive recreation,
        // whereas the library saves its anchor position and offset.
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        if (mStackFromEnd != stackFromEnd) {
            mStackFromEnd = stackFromEnd;
            requestLayout();
        }
    }

    public boolean getStackFromEnd() {
        return mStackFromEnd;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation || mOrientationHelper == null) {
            mOrientationHelper = OrientationHelper.createOrientationHelper(this, orientation);
            mOrientation = orientation;
            requestLayout();
        }
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setReverseLayout(boolean reverseLayout) {
        if (reverseLayout != mReverseLayout) {
            mReverseLayout = reverseLayout;
            requestLayout();
        }
    }

    public void setSmoothScrollbarEnabled(boolean enabled) {
        mSmoothScrollbarEnabled = enabled;
    }

    public boolean isSmoothScrollbarEnabled() {
        return mSmoothScrollbarEnabled;
    }

    public void setInitialPrefetchItemCount(int itemCount) {
        mInitialPrefetchItemCount = itemCount;
    }

    public int getInitialPrefetchItemCount() {
        return mInitialPrefetchItemCount;
    }

    @Override
    public View findViewByPosition(int position) {
        return super.findViewByPosition(position);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        int firstChildPos = getPosition(getChildAt(0));
        int direction = targetPosition < firstChildPos != mReverseLayout ? -1 : 1;
        if (mOrientation == HORIZONTAL) {
            return new PointF(direction, 0);
        } else {
            return new PointF(0, direction);
        }
    }

    // ------------------------------------------------------------------ layout

    /** First position of the row holding position (one item a row here; the grid groups spans). */
    int rowStart(int position) {
        return position;
    }

    /** Position after the row starting at rowStart. */
    int rowEnd(int rowStart) {
        return rowStart + 1;
    }

    void prepareRows(RecyclerView.State state) {
    }

    /** Lays out the row starting at rowStart with its start at coordinate start; returns its size. */
    int layoutRow(RecyclerView.Recycler recycler, int rowStart, int start, int addIndex) {
        View view = recycler.getViewForPosition(rowStart);
        addView(view, addIndex);
        measureChildWithMargins(view, 0, 0);
        int size = mOrientationHelper.getDecoratedMeasurement(view);
        int other = mOrientationHelper.getDecoratedMeasurementInOther(view);
        if (mOrientation == VERTICAL) {
            int left = getPaddingLeft();
            layoutDecoratedWithMargins(view, left, start, left + other, start + size);
        } else {
            int top = getPaddingTop();
            layoutDecoratedWithMargins(view, start, top, start + size, top + other);
        }
        return size;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        boolean alignEnd = false;
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            if (mPendingScrollPositionOffset == INVALID_OFFSET) {
                View visible = findViewByPosition(mPendingScrollPosition);
                if (visible != null && isViewPartiallyVisible(visible, true, false)) {
                    mPendingScrollPosition = RecyclerView.NO_POSITION;
                } else {
                    alignEnd = getChildCount() > 0 && mPendingScrollPosition > getPosition(getChildAt(0));
                    mAnchorPosition = mPendingScrollPosition;
                    mAnchorOffset = 0;
                }
            } else {
                mAnchorPosition = mPendingScrollPosition;
                mAnchorOffset = mPendingScrollPositionOffset;
            }
        } else if (!mFirstLayoutDone && mStackFromEnd && itemCount > 0) {
            mAnchorPosition = itemCount - 1;
            mAnchorOffset = 0;
            alignEnd = true;
        }
        mPendingScrollPosition = RecyclerView.NO_POSITION;
        mPendingScrollPositionOffset = INVALID_OFFSET;
        layoutAll(recycler, state, alignEnd);
        mFirstLayoutDone = true;
    }

    void layoutAll(RecyclerView.Recycler recycler, RecyclerView.State state, boolean alignEnd) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            mAnchorPosition = 0;
            mAnchorOffset = 0;
            return;
        }
        prepareRows(state);
        OrientationHelper helper = mOrientationHelper;
        int start = helper.getStartAfterPadding();
        boolean infinite = helper.getMode() == View.MeasureSpec.UNSPECIFIED;
        int end = infinite ? Integer.MAX_VALUE : helper.getEndAfterPadding();
        int anchor = rowStart(Math.max(0, Math.min(mAnchorPosition, itemCount - 1)));

        // Forward from the anchor.
        int firstPos = anchor;
        int firstStart = start + mAnchorOffset;
        int pos = anchor;
        int v = firstStart;
        boolean first = true;
        while (pos < itemCount && (infinite || v < end || first)) {
            int size = layoutRow(recycler, pos, v, -1);
            if (first && alignEnd && !infinite) {
                int shift = (end - start - size) - (v - start);
                if (shift != 0) {
                    helper.offsetChildren(shift);
                    firstStart += shift;
                    v += shift;
                }
            }
            first = false;
            v += size;
            pos = rowEnd(pos);
        }
        int lastEnd = v;
        // Close a gap at the end by pulling the rows down.
        if (!infinite && pos >= itemCount && lastEnd < end) {
            int shift = end - lastEnd;
            helper.offsetChildren(shift);
            firstStart += shift;
            lastEnd = end;
        }
        // Fill the space before the first row.
        while (firstPos > 0 && firstStart > start) {
            int rs = rowStart(firstPos - 1);
            int before = getChildCount();
            int size = layoutRow(recycler, rs, 0, 0);
            int added = getChildCount() - before;
            for (int i = 0; i < added; i++) {
                helper.offsetChild(getChildAt(i), firstStart - size);
            }
            firstStart -= size;
            firstPos = rs;
        }
        // Reached the first item with room to spare: align to the start, then fill the end again.
        if (firstStart > start && !(mStackFromEnd && pos >= itemCount)) {
            int shift = start - firstStart;
            helper.offsetChildren(shift);
            firstStart = start;
            lastEnd += shift;
            while (pos < itemCount && (infinite || lastEnd < end)) {
                lastEnd += layoutRow(recycler, pos, lastEnd, -1);
                pos = rowEnd(pos);
            }
        }
        // Recycle rows wholly outside the viewport.
        if (!infinite) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (helper.getDecoratedEnd(child) <= start || helper.getDecoratedStart(child) >= end) {
                    if (getChildCount() > 1) {
                        removeAndRecycleView(child, recycler);
                    }
                }
            }
        }
        // Remember the anchor (first row in view).
        if (getChildCount() > 0) {
            int minPos = Integer.MAX_VALUE;
            int minStart = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int p = getPosition(child);
                if (p < minPos) {
                    minPos = p;
                    minStart = helper.getDecoratedStart(child);
                }
            }
            mAnchorPosition = rowStart(minPos);
            mAnchorOffset = minStart - start;
        }
        if (mReverseLayout) {
            int total = infinite ? lastEnd : end;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int s = helper.getDecoratedStart(child);
                int e = helper.getDecoratedEnd(child);
                helper.offsetChild(child, (start + total) - e - s);
            }
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        mOrientationHelper.onLayoutComplete();
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        mPendingScrollPositionOffset = INVALID_OFFSET;
        requestLayout();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollPositionOffset = offset;
        requestLayout();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mOrientation == VERTICAL) {
            return 0;
        }
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mOrientation == HORIZONTAL) {
            return 0;
        }
        return scrollBy(dy, recycler, state);
    }

    int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        View ref = getChildAt(0);
        int refPos = getPosition(ref);
        int refStart = mOrientationHelper.getDecoratedStart(ref);
        state.mItemCount = mRecyclerView.getAdapter() == null ? 0 : mRecyclerView.getAdapter().getItemCount();
        mAnchorOffset -= mReverseLayout ? -delta : delta;
        layoutAll(recycler, state, false);
        recycler.clearScrap();
        View after = findViewByPosition(refPos);
        if (after == null) {
            return delta;
        }
        return refStart - mOrientationHelper.getDecoratedStart(after);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    // ------------------------------------------------------------------ queries

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    private int findVisible(boolean first, boolean completely) {
        int start = mOrientationHelper.getStartAfterPadding();
        int end = mOrientationHelper.getEndAfterPadding();
        boolean infinite = mOrientationHelper.getMode() == View.MeasureSpec.UNSPECIFIED && end <= start;
        int result = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int s = mOrientationHelper.getDecoratedStart(child);
            int e = mOrientationHelper.getDecoratedEnd(child);
            boolean visible = infinite || (completely ? s >= start && e <= end : s < end && e > start);
            if (!visible) {
                continue;
            }
            int p = getPosition(child);
            if (result == RecyclerView.NO_POSITION || (first ? p < result : p > result)) {
                result = p;
            }
        }
        return result;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return computeScrollOffset(state);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return computeScrollOffset(state);
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return computeScrollExtent(state);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return computeScrollExtent(state);
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return computeScrollRange(state);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return computeScrollRange(state);
    }

    private float averageItemSize() {
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        int minPos = Integer.MAX_VALUE, maxPos = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            min = Math.min(min, mOrientationHelper.getDecoratedStart(child));
            max = Math.max(max, mOrientationHelper.getDecoratedEnd(child));
            int p = getPosition(child);
            minPos = Math.min(minPos, p);
            maxPos = Math.max(maxPos, p);
        }
        return (float) (max - min) / (maxPos - minPos + 1);
    }

    private int computeScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int first = Integer.MAX_VALUE;
        int firstStart = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int p = getPosition(child);
            if (p < first) {
                first = p;
                firstStart = mOrientationHelper.getDecoratedStart(child);
            }
        }
        int offset = Math.round(first * averageItemSize() + (mOrientationHelper.getStartAfterPadding() - firstStart));
        if (mReverseLayout) {
            offset = Math.max(0, computeScrollRange(state) - computeScrollExtent(state) - offset);
        }
        return Math.max(0, offset);
    }

    private int computeScrollExtent(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.min(mOrientationHelper.getTotalSpace(), computeScrollRange(state));
    }

    /**
     * The range is estimated as the average attached-child size times the item count, whatever
     * mSmoothScrollbarEnabled says. For example, children covering 0..300 for positions 5..7 with
     * 20 items give 2000. The library's smooth and non-smooth modes compute this differently.
     */
    private int computeScrollRange(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.round(averageItemSize() * getItemCount());
    }

    /**
     * The target's start is always aligned here, and view, x and y are ignored. The library
     * compares the dragged and target positions and the layout direction to choose between the
     * target's start and end.
     */
    public void prepareForDrop(View view, View target, int x, int y) {
        scrollToPositionWithOffset(getPosition(target), mOrientationHelper.getDecoratedStart(target)
                - mOrientationHelper.getStartAfterPadding());
    }
}
