package com.evtetec.wdpro.support.widget.pull_to_refresh.handler;

import android.view.View;

import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PtrBaseContainer;

/**
 * A base handler that allows a refresh only when the content is at its top and pull to refresh is
 * enabled. Subclasses supply the rest of PtrHandler.
 */
public abstract class PtrDefaultHandlerImpl implements PtrHandler {

    /**
     * Pull to refresh is enabled by default.
     */
    private boolean pullToRefreshEnabled = true;

    /**
     * Check can do refresh or not: the content must be pullable down and
     * pull to refresh must be enabled.
     */
    @Override
    public boolean checkCanDoRefresh(PtrBaseContainer frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header) && pullToRefreshEnabled;
    }

    /**
     * Checks if the scrollable content has reached the top.
     * @param frame        PtrBaseContainer
     * @param content      The direct child of  PtrBaseContainer
     * @param header       The header view
     * @return true if the content cannot scroll up any further, false otherwise.
     */
    public static boolean checkContentCanBePulledDown(PtrBaseContainer frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    /**
     * Checks whether the content view can currently scroll up, using View.canScrollVertically.
     *
     * @return true if the view can be scrolled up on the Y axis, false otherwise.
     */
    public static boolean canChildScrollUp(View contentView) {
        // A negative direction asks about scrolling up. False means the content is at its top, or
        // cannot scroll at all, so a pull down may start a refresh.
        return contentView.canScrollVertically(-1);
    }

    public boolean isPullToRefreshEnabled() {
        return pullToRefreshEnabled;
    }

    public void setPullToRefreshEnabled(boolean pullToRefreshEnabled) {
        this.pullToRefreshEnabled = pullToRefreshEnabled;
    }
}
