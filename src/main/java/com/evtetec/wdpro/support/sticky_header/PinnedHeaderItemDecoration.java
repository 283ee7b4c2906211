package com.evtetec.wdpro.support.sticky_header;

import android.graphics.Canvas;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.dlog.DLog;

/**
 * this class is ult class for showing pinned headers in recyclerView
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Updated from the RecyclerView on every draw; see setAdapter.
     */
    private RecyclerView.Adapter mAdapter;
    private PinnedHeaderAdapter mPinnedHeaderAdapter;
    private int mHeaderPosition = -1;
    /**
     * Set in fixLayoutSize during onDrawOver and stays 0 until a header has been drawn, so no
     * touch matches before that.
     */
    private int mStickyHeaderHeight;

    private final SparseBooleanArray mPinnedViewTypes = new SparseBooleanArray();
    private View mPinnedHeaderView;
    private StickyHeaderListener stickyHeaderListener;

    public PinnedHeaderItemDecoration() {

    }

    /**
     * @param pinnedHeaderAdapter this adapter is used to identify the pinned header total functionality
     */
    public PinnedHeaderItemDecoration(PinnedHeaderAdapter pinnedHeaderAdapter) {
        mPinnedHeaderAdapter = pinnedHeaderAdapter;
    }

    /**
     * create and layout the pinned header
     */
    private void createPinnedHeader(RecyclerView parent) {
        // Must run first: the lookups below use mAdapter and the view-type cache.
        setAdapter(parent);
        //reset last  saved header position index
        mHeaderPosition = -1;

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // Only linear layouts are supported. Any other layout manager leaves the previous pinned
        // view unchanged.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        final int firstVisibleItemPosition =
                ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

        // Walks back from the first visible item to the nearest pinned item. A first visible
        // position of -1 yields -1.
        final int pinnedViewPosition = findPinnedHeaderPosition(firstVisibleItemPosition);

        final int firstHeaderPosition = findFirstHeaderPosition();

        // if current pinnedViewPosition is behind first pinned position
        // or pinnedViewPosition key has not changed no need to bind data.
        if (firstHeaderPosition == -1 || pinnedViewPosition < firstHeaderPosition
                || mHeaderPosition == pinnedViewPosition) {
            // When the list is scrolled above the first header, the pinned view is cleared and
            // nothing is drawn.
            if (firstHeaderPosition == -1 || firstVisibleItemPosition < firstHeaderPosition) {
                mPinnedHeaderView = null;
            }
            return;
        }

        mHeaderPosition = pinnedViewPosition;

        //bind header view
        int viewType = mAdapter.getItemViewType(pinnedViewPosition);
        // A new holder is created and bound on each pass that gets here.
        RecyclerView.ViewHolder viewHolder = mAdapter.createViewHolder(parent, viewType);
        mAdapter.bindViewHolder(viewHolder, pinnedViewPosition);
        mPinnedHeaderView = viewHolder.itemView;

        //fix pinned header view width and height
        ViewGroup.LayoutParams lp = mPinnedHeaderView.getLayoutParams();
        if (lp == null) {
            //match parent width, wrap content height
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPinnedHeaderView.setLayoutParams(lp);
        }

        // just deal with fix height
        int heightMode = View.MeasureSpec.getMode(lp.height);
        // For a fixed pixel height such as 120, the mode reads as UNSPECIFIED and the size as 120.
        // UNSPECIFIED is then turned into EXACTLY.
        int heightSize = View.MeasureSpec.getSize(lp.height);

        int pxHeightMode;
        if (heightMode == View.MeasureSpec.UNSPECIFIED) {
            pxHeightMode = View.MeasureSpec.EXACTLY;
        } else {
            pxHeightMode = heightMode;
        }

        // measured pinned header height  can not be larger than RecyclerView
        final int maxPinnedHeaderHeight =
                parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        // Clamped to the list's inner height. A 120 px header in a list with 100 px between its
        // paddings is measured at 100.
        if (heightSize > maxPinnedHeaderHeight) {
            heightSize = maxPinnedHeaderHeight;
        }

        // The header fills the list's width less its padding. With a width of 1080 and padding of
        // 16 on each side, it is exactly 1048.
        int headerWidthSpec = View.MeasureSpec
                .makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft()
                        - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        int headerHeightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, pxHeightMode);
        mPinnedHeaderView.measure(headerWidthSpec, headerHeightSpec);

        mPinnedHeaderView.layout(0, 0, mPinnedHeaderView.getMeasuredWidth(),
                mPinnedHeaderView.getMeasuredHeight());
    }

    /**
     * find the the pinned header position
     *
     * @param fromPosition the header view starting  position
     * @return pinned header position,-1 is invalid.
     */
    private int findPinnedHeaderPosition(int fromPosition) {

        if (fromPosition > mAdapter.getItemCount()) {
            return -1;
        }

        // Searches backwards, so the nearest pinned item at or above fromPosition wins.
        for (int adapterPos = fromPosition; adapterPos >= 0; adapterPos--) {

            final int viewType = mAdapter.getItemViewType(adapterPos);
            if (isPinnedViewType(viewType)) {
                return adapterPos;
            }
        }
        return -1;
    }

    /**
     * judge current view type is pinned view type
     *
     * @return true:pinned  view type, false:no-pinned view type
     */
    private boolean isPinnedViewType(int viewType) {
        // Only true answers are cached; false answers are asked again on each call.
        if (!mPinnedViewTypes.get(viewType)) {
            try {
                mPinnedViewTypes.put(viewType, getPinnedHeaderAdapter().isPinnedViewType(viewType));
            } catch (NullPointerException e) {
                // With no PinnedHeaderAdapter available, the error is logged and the type counts
                // as not pinned.
                DLog.e(e, "please provide a valid PinnedHeaderAdapter implementation");
            }
        }

        return mPinnedViewTypes.get(viewType);
    }

    /**
     * this pinnedHeaderAdapter comes from 2 places : 1 is from the constructor 2 is the adapter itself
     * and make sure they are not null in same time
     *
     * @return PinnedHeaderAdapter
     */
    private PinnedHeaderAdapter getPinnedHeaderAdapter() {
        // An adapter passed to the constructor takes precedence over a RecyclerView adapter that
        // implements the interface.
        if (mPinnedHeaderAdapter != null) {
            return mPinnedHeaderAdapter;
        } else if (mAdapter instanceof PinnedHeaderAdapter) {
            return (PinnedHeaderAdapter) mAdapter;
        }
        return null;
    }

    /**
     * reset pinnedHeader
     */
    private void resetPinnedHeaderView() {
        mPinnedHeaderView = null;
        // Cached view types belong to one adapter, so they are cleared whenever the adapter
        // changes.
        mPinnedViewTypes.clear();
    }

    /**
     * draw view on Canvas
     *
     * @param canvas Canvas
     * @param view   view put views on this canvas
     * @param top    the view start draw position in real Canvas position
     */
    private void drawHeader(Canvas canvas, View view, int top) {
        canvas.save();
        canvas.translate(0, top);
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * this is like when has touched view ,need to know the
     * pinned header has been clicked    .
     *
     * @return true: item has been clicked , false: no item been clicked
     */
    public boolean validateTouchEvent(MotionEvent event) {

        float eventY = event.getY();

        //eventY need less then pinned header bottom
        if (mPinnedHeaderView != null && eventY < mStickyHeaderHeight) {
            if (stickyHeaderListener != null) {
                stickyHeaderListener.onStickyHeaderClicked(mHeaderPosition);
                // The event is consumed only when a listener is set.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before onDrawOver in each frame, so the pinned view is current by the time
        // it is drawn.
        createPinnedHeader(parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (mPinnedHeaderView == null) {
            return;
        }

        View childInContact;
        int top = 0;

        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        final int firstHeaderPosition = findFirstHeaderPosition();

        // Remeasures the header against the list and records its height for touch checks and
        // contact detection.
        fixLayoutSize(parent, mPinnedHeaderView);

        int contactPoint = mPinnedHeaderView.getBottom();
        childInContact = getChildInContact(parent, contactPoint, firstHeaderPosition);

        if (childInContact != null && isHeaderView(parent, childInContact)) {
            // When the next header reaches the pinned header's bottom edge, the pinned header
            // moves up with it. With a child top of 40 and a height of 100, it is drawn at -60.
            top = childInContact.getTop() - mPinnedHeaderView.getHeight();
        }

        drawHeader(c, mPinnedHeaderView, top);
    }

    /**
     * find the first header position
     *
     * @return the first header position , -1 is invalid
     */
    private int findFirstHeaderPosition() {
        // Scans from position 0 on every call, so the cost grows with the item count.
        for (int position = 0; position < mAdapter.getItemCount(); position++) {
            if (isPinnedViewType(mAdapter.getItemViewType(position))) {
                return position;
            }
        }
        return -1;
    }

    private void fixLayoutSize(ViewGroup parent, View view) {

        // Specs for parent (RecyclerView)
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Specs for children (headers)
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);
        mStickyHeaderHeight = view.getMeasuredHeight();
        view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight);
    }

    /**
     * get the child in contact with given point.
     *
     * @param contactPoint   point
     * @param currentHeaderPos the first header position
     * @return child in contact, null if not found
     */
    private View getChildInContact(RecyclerView parent, int contactPoint, int currentHeaderPos) {
        View childInContact = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            int heightTolerance = 0;
            View child = parent.getChildAt(i);

            //measure height tolerance with child if child is another pinned view holder
            if (currentHeaderPos != i && isHeaderView(parent, child)) {
                // A header child shorter than the sticky header has its bottom extended by the
                // difference. Sticky 100 and child 60 give 40.
                heightTolerance = mStickyHeaderHeight - child.getHeight();
            }

            //add heightTolerance only if child top is below the parent top
            int childBottomPosition;
            if (child.getTop() > 0) {
                childBottomPosition =
                        child.getBottom() + heightTolerance;
            } else {
                childBottomPosition = child.getBottom();
            }

            if (childBottomPosition > contactPoint) {
                // The first child in layout order whose top is at or above the point, and whose
                // adjusted bottom is below it, is returned.
                if (child.getTop() <= contactPoint) {
                    // This child overlaps the contactPoint
                    childInContact = child;
                    break;
                }
            }
        }

        return childInContact;
    }

    /**
     * judge current view is header view via the child
     *
     * @param child child
     * @return true: is header, false: not header
     */
    private boolean isHeaderView(RecyclerView parent, View child) {
        int adapterPosition = parent.getChildAdapterPosition(child);
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        return isPinnedViewType(mAdapter.getItemViewType(adapterPosition));
    }

    public void setStickyHeaderListener(StickyHeaderListener stickyHeaderListener) {
        this.stickyHeaderListener = stickyHeaderListener;
    }

    /**
     * judge current view is header view via the view type
     *
     * @param viewType {@link RecyclerView.ViewHolder}
     *                 you can rewrite getItemViewType
     *                 method to return this view type
     * @return true: is header, false: not header
     */
    public interface PinnedHeaderAdapter {

        boolean isPinnedViewType(int viewType);
    }

    public interface StickyHeaderListener {
        void onStickyHeaderClicked(int position);
    }

    /**
     * setAdapter
     */
    private void setAdapter(RecyclerView parent) {

        RecyclerView.Adapter adapter = parent.getAdapter();
        // Runs on every draw, so the caches are reset only when the adapter instance actually
        // changes.
        if (mAdapter == adapter) {
            return;
        }

        resetPinnedHeaderView();
        mAdapter = adapter;
    }
}
