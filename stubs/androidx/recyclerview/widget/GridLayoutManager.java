// Stand-in for androidx.recyclerview:recyclerview's GridLayoutManager: lays items out in rows (or columns) of
// spanCount spans, each item taking the spans its SpanSizeLookup gives.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Groups positions into rows greedily and hands them to the inherited layout loop, which works row
 * by row through rowStart, rowEnd and layoutRow. prepareRows adds span sizes until the next item
 * would pass spanCount, then starts a new row, and it records each item's row start. layoutRow
 * measures each item to its span width, places it at its span index, and returns the largest
 * decorated size as the row size.
 */
public class GridLayoutManager extends LinearLayoutManager {

    public static final int DEFAULT_SPAN_COUNT = -1;

    int mSpanCount = DEFAULT_SPAN_COUNT;
    SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();
    private int[] mRowStarts = new int[0];
    private int mRowItemCount = -1;

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSpanCount(getProperties(context, attrs, defStyleAttr, defStyleRes).spanCount);
    }

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount == mSpanCount) {
            return;
        }
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        mSpanSizeLookup.invalidateSpanIndexCache();
        mRowItemCount = -1;
        requestLayout();
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
        mRowItemCount = -1;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    @Override
    public void setStackFromEnd(boolean stackFromEnd) {
        // The flag is passed on here, whereas the library throws UnsupportedOperationException
        // when asked to stack from the end.
        super.setStackFromEnd(stackFromEnd);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (mOrientation == HORIZONTAL) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new LayoutParams(lp);
        }
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        // Only the span-index cache is cleared here, whereas the library also clears the
        // span-group-index cache.
        mSpanSizeLookup.invalidateSpanIndexCache();
        mRowItemCount = -1;
    }

    @Override
    void prepareRows(RecyclerView.State state) {
        int itemCount = state.getItemCount();
        mSpanSizeLookup.invalidateSpanIndexCache();
        mRowStarts = new int[itemCount];
        int spanSum = 0;
        int rowStart = 0;
        for (int i = 0; i < itemCount; i++) {
            // Span sizes above spanCount are clamped here, whereas the library throws
            // IllegalArgumentException for an item that needs more spans than the grid has.
            int size = Math.min(mSpanSizeLookup.getSpanSize(i), mSpanCount);
            if (spanSum + size > mSpanCount) {
                rowStart = i;
                spanSum = 0;
            }
            mRowStarts[i] = rowStart;
            spanSum += size;
        }
        mRowItemCount = itemCount;
    }

    @Override
    int rowStart(int position) {
        if (position < 0 || position >= mRowStarts.length) {
            return position;
        }
        return mRowStarts[position];
    }

    @Override
    int rowEnd(int rowStart) {
        int p = rowStart + 1;
        while (p < mRowStarts.length && mRowStarts[p] == rowStart) {
            p++;
        }
        return p;
    }

    @Override
    int layoutRow(RecyclerView.Recycler recycler, int rowStart, int start, int addIndex) {
        int end = rowEnd(rowStart);
        boolean vertical = mOrientation == VERTICAL;
        int otherStart = vertical ? getPaddingLeft() : getPaddingTop();
        int otherSpace = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        boolean otherUnspecified = (vertical ? getWidthMode() : getHeightMode()) == View.MeasureSpec.UNSPECIFIED;
        // Each span is the cross space divided by spanCount and rounded down, so 100px over 3
        // spans gives 33px spans and leaves 1px unused at the end; the library spreads the
        // remainder so that spans differ by at most one pixel.
        int spanSize = Math.max(0, otherSpace) / mSpanCount;
        int rowSize = 0;
        int spanIndex = 0;
        View[] views = new View[end - rowStart];
        int index = addIndex;
        for (int p = rowStart; p < end; p++) {
            View view = recycler.getViewForPosition(p);
            addView(view, index);
            if (index >= 0) {
                index++;
            }
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            int span = Math.min(mSpanSizeLookup.getSpanSize(p), mSpanCount);
            lp.mSpanIndex = spanIndex;
            lp.mSpanSize = span;
            android.graphics.Rect insets = new android.graphics.Rect();
            calculateItemDecorationsForChild(view, insets);
            int cross = spanSize * span;
            int crossSpec;
            int mainSpec;
            if (vertical) {
                int used = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
                crossSpec = otherUnspecified ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        : getChildMeasureSpec(cross, View.MeasureSpec.EXACTLY, used, lp.width, false);
                mainSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                        insets.top + insets.bottom + lp.topMargin + lp.bottomMargin, lp.height, true);
                view.measure(crossSpec, mainSpec);
            } else {
                int used = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
                crossSpec = otherUnspecified ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        : getChildMeasureSpec(cross, View.MeasureSpec.EXACTLY, used, lp.height, false);
                mainSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                        insets.left + insets.right + lp.leftMargin + lp.rightMargin, lp.width, true);
                view.measure(mainSpec, crossSpec);
            }
            rowSize = Math.max(rowSize, mOrientationHelper.getDecoratedMeasurement(view));
            views[p - rowStart] = view;
            spanIndex += span;
        }
        for (View view : views) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            int crossPos = otherStart + lp.mSpanIndex * spanSize;
            int other = mOrientationHelper.getDecoratedMeasurementInOther(view);
            int size = mOrientationHelper.getDecoratedMeasurement(view);
            if (vertical) {
                layoutDecoratedWithMargins(view, crossPos, start, crossPos + other, start + size);
            } else {
                layoutDecoratedWithMargins(view, start, crossPos, start + size, crossPos + other);
            }
        }
        return rowSize;
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        int mSpanSize = 0;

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

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }

        public int getSpanIndex() {
            return mSpanIndex;
        }

        public int getSpanSize() {
            return mSpanSize;
        }
    }

    public abstract static class SpanSizeLookup {
        final SparseIntArray mSpanIndexCache = new SparseIntArray();
        final SparseIntArray mSpanGroupIndexCache = new SparseIntArray();
        private boolean mCacheSpanIndices = false;
        private boolean mCacheSpanGroupIndices = false;

        public abstract int getSpanSize(int position);

        public void setSpanIndexCacheEnabled(boolean cacheSpanIndices) {
            if (!cacheSpanIndices) {
                mSpanGroupIndexCache.clear();
            }
            mCacheSpanIndices = cacheSpanIndices;
        }

        public void setSpanGroupIndexCacheEnabled(boolean cacheSpanGroupIndices) {
            if (!cacheSpanGroupIndices) {
                mSpanGroupIndexCache.clear();
            }
            mCacheSpanGroupIndices = cacheSpanGroupIndices;
        }

        public void invalidateSpanIndexCache() {
            mSpanIndexCache.clear();
        }

        public void invalidateSpanGroupIndexCache() {
            mSpanGroupIndexCache.clear();
        }

        public boolean isSpanIndexCacheEnabled() {
            return mCacheSpanIndices;
        }

        public boolean isSpanGroupIndexCacheEnabled() {
            return mCacheSpanGroupIndices;
        }

        /**
         * The span index is recomputed from position 0 on every call, and the caches are never
         * read or filled here even when enabled, unlike the library.
         */
        public int getSpanIndex(int position, int spanCount) {
            int positionSpanSize = getSpanSize(position);
            if (positionSpanSize == spanCount) {
                return 0;
            }
            int span = 0;
            for (int i = 0; i < position; i++) {
                int size = getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    span = 0;
                } else if (span > spanCount) {
                    span = size;
                }
            }
            if (span + positionSpanSize <= spanCount) {
                return span;
            }
            return 0;
        }

        public int getSpanGroupIndex(int adapterPosition, int spanCount) {
            int span = 0;
            int group = 0;
            int positionSpanSize = getSpanSize(adapterPosition);
            for (int i = 0; i < adapterPosition; i++) {
                int size = getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    span = 0;
                    group++;
                } else if (span > spanCount) {
                    span = size;
                    group++;
                }
            }
            if (span + positionSpanSize > spanCount) {
                group++;
            }
            return group;
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            return position % spanCount;
        }
    }
}
