/*
 * Lays out a header above a content view, both shifted down by the pull offset kept in a
 * PtrIndicator, and turns vertical drags into changes of that offset inside dispatchTouchEvent.
 * The status goes from INIT to PREPARE when the offset first turns positive. It becomes LOADING
 * when the content is released past the threshold or autoRefresh is called, COMPLETE on
 * refreshComplete, and INIT again on reset. Each step is reported to the registered PtrUIHandlers
 * through the holder. The single PtrHandler decides whether a downward drag may begin and is told
 * when loading starts.
 */
package com.evtetec.wdpro.support.widget.pull_to_refresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.support.widget.pull_to_refresh.handler.PtrHandler;
import com.evtetec.wdpro.support.widget.pull_to_refresh.handler.PtrUIHandler;
import com.evtetec.wdpro.support.widget.pull_to_refresh.handler.PtrUIHandlerHolder;
import com.evtetec.wdpro.support.widget.pull_to_refresh.indicator.PtrIndicator;

/**
 * Container of a header view and a content view: pulling the content down reveals the header, and
 * releasing it past the refresh offset starts a refresh through the {@link PtrHandler}, until
 * {@link #refreshComplete()} is called.
 */
public class PtrBaseContainer extends ViewGroup {

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * Divisor applied to finger movement, so the content moves more slowly than the finger.
     */
    private static final float RESISTANCE = 1.7f;

    private final PtrIndicator ptrIndicator = new PtrIndicator();

    private final PtrUIHandlerHolder ptrUIHandlerHolder = PtrUIHandlerHolder.create();

    private PtrHandler ptrHandler;

    private View headerView;

    private View contentView;

    private byte status = PTR_STATUS_INIT;

    /**
     * The y of the previous event, so each move is applied as a delta from the last event, not as
     * a distance from ACTION_DOWN.
     */
    private float lastY;

    /**
     * True once this container has taken over the current gesture, which decides whether the
     * release is handled here or by the children.
     */
    private boolean dragging;

    public PtrBaseContainer(Context context) {
        this(context, null);
    }

    public PtrBaseContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrBaseContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // For children declared in XML, the first of two or more is the header and the second is
        // the content. A single child is only the content, and the header must then come through
        // setHeaderView. Until both exist, dispatchTouchEvent leaves every event to the default
        // dispatch.
        if (getChildCount() > 1) {
            headerView = getChildAt(0);
            contentView = getChildAt(1);
        } else if (getChildCount() == 1) {
            contentView = getChildAt(0);
        }
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        // Index 0 keeps the header first in child order, the same order onFinishInflate expects. A
        // header that is also a PtrUIHandler is registered to hear the pull steps.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (header instanceof PtrUIHandler) {
            addPtrUIHandler((PtrUIHandler) header);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        return contentView;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        PtrUIHandlerHolder.addHandler(ptrUIHandlerHolder, handler);
    }

    public PtrIndicator getPtrIndicator() {
        return ptrIndicator;
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    public byte getStatus() {
        return status;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            // The header's measured height is the loading position and the base of the refresh
            // threshold, so it is updated on every measure pass.
            ptrIndicator.setHeaderHeight(headerView.getMeasuredHeight());
        }
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = ptrIndicator.getCurrentPosY();
        if (headerView != null) {
            // At offset 0 the header sits entirely above the top edge. At an offset equal to its
            // height it is fully shown, with the content starting just below it.
            int top = offset - headerView.getMeasuredHeight();
            headerView.layout(0, top, headerView.getMeasuredWidth(), top + headerView.getMeasuredHeight());
        }
        if (contentView != null) {
            contentView.layout(0, offset, contentView.getMeasuredWidth(), offset + contentView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isEnabled() || contentView == null || headerView == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: 34 px of finger movement divided by 1.7 gives a dy of 20.
                float dy = (event.getY() - lastY) / RESISTANCE;
                lastY = event.getY();
                boolean canPull = ptrHandler != null && ptrHandler.checkCanDoRefresh(this, contentView, headerView);
                // This container takes the move only when not loading and either the finger moves
                // down while the handler allows a pull, or it moves up while the header is still
                // partly shown. Any other move goes to the children.
                if (status != PTR_STATUS_LOADING && ((dy > 0 && canPull) || (dy < 0 && !ptrIndicator.isInStartPosition()))) {
                    // On the first move taken, the children get ACTION_CANCEL so the content drops
                    // its own scroll or press before the container moves it.
                    if (!dragging) {
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    dragging = true;
                    // Clamped at 0 so pushing up never lifts the content above its resting place.
                    // The int cast truncates, so a dy of 0.8 moves nothing.
                    movePos(Math.max(0, ptrIndicator.getCurrentPosY() + (int) dy), true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture this container took ends in onRelease, and the up event is then
                // withheld from the children, which already got ACTION_CANCEL.
                if (dragging) {
                    dragging = false;
                    onRelease();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void movePos(int posY, boolean underTouch) {
        // The first positive offset seen in INIT switches the status to PREPARE and tells the UI
        // handlers before the position report.
        if (status == PTR_STATUS_INIT && posY > 0) {
            status = PTR_STATUS_PREPARE;
            ptrUIHandlerHolder.onUIRefreshPrepare(this);
        }
        ptrIndicator.setCurrentPos(posY);
        // The layout request makes onLayout place the header and content at the new offset.
        requestLayout();
        ptrUIHandlerHolder.onUIPositionChange(this, underTouch, status, ptrIndicator);
    }

    private void onRelease() {
        // A release in PREPARE at or past the threshold starts loading: for example 130 px with a
        // 100 px header, whose threshold is 120. A release below it goes back through reset, and a
        // release during LOADING leaves the position as it is.
        if (status == PTR_STATUS_PREPARE && ptrIndicator.isOverOffsetToRefresh()) {
            autoRefresh();
        } else if (status != PTR_STATUS_LOADING) {
            reset();
        }
    }

    /**
     * Starts a refresh as if the user pulled the header down.
     */
    public void autoRefresh() {
        // Called in INIT, as when refreshing without a pull, it first passes through PREPARE so
        // the UI handlers hear prepare before begin.
        if (status == PTR_STATUS_INIT) {
            status = PTR_STATUS_PREPARE;
            ptrUIHandlerHolder.onUIRefreshPrepare(this);
        }
        // The status is set before movePos, so the position report already carries LOADING and the
        // header is placed at exactly its height in one step.
        status = PTR_STATUS_LOADING;
        movePos(ptrIndicator.getHeaderHeight(), false);
        ptrUIHandlerHolder.onUIRefreshBegin(this);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    /**
     * Ends the refresh and hides the header.
     */
    public void refreshComplete() {
        // The complete callback fires only for a running refresh, but reset runs in every case and
        // brings the status back to INIT.
        if (status == PTR_STATUS_LOADING) {
            status = PTR_STATUS_COMPLETE;
            ptrUIHandlerHolder.onUIRefreshComplete(this);
        }
        reset();
    }

    private void reset() {
        // movePos runs while the old status still holds, so the last position report carries
        // COMPLETE or PREPARE before the status becomes INIT.
        movePos(0, false);
        status = PTR_STATUS_INIT;
        ptrUIHandlerHolder.onUIReset(this);
    }
}
