/*
 * Auto paging is one Runnable posted on a main-thread Handler and reposted after each step, so it
 * keeps running until autoScrolling is cleared or its callbacks are removed. Only startAutoScroll
 * and stopAutoScroll change the flag, and both touch and detachment go through stopAutoScroll.
 */
package com.evtetec.tdstoo.ui.wedgits;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The banner module's pager: it pages on its own every interval (wrapping from the last page to
 * the first), stops paging once touched when setStopScrollWhenTouch(true), and when
 * setConsumeTouch(true) keeps the touch so the pages' own clicks reach them.
 */
public class ClickableWrappedViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 3000L;
    private boolean autoScrolling;
    private boolean stopScrollWhenTouch;
    private boolean consumeTouch;

    /**
     * Reposts itself after every step even when there is nothing to page, so pages added later
     * start moving without another start call.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling) {
                return;
            }
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                // Moves to the next page modulo the count: with 4 pages and page 3 showing, (3 +
                // 1) % 4 = 0 wraps to the first page.
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public ClickableWrappedViewPager(Context context) {
        super(context);
    }

    public ClickableWrappedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setConsumeTouch(boolean consumeTouch) {
        this.consumeTouch = consumeTouch;
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    public void startAutoScroll() {
        // Removing first keeps a second start from queuing a second loop that would page twice per
        // interval.
        handler.removeCallbacks(scrollStep);
        autoScrolling = true;
        handler.postDelayed(scrollStep, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scrollStep);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first finger down stops paging, and nothing here restarts it, so paging stays
        // stopped until startAutoScroll is called again.
        if (stopScrollWhenTouch && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        }
        if (consumeTouch) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the Handler would keep posting steps for a view that is no longer
        // attached.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
