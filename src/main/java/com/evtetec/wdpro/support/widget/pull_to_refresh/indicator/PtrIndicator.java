/*
 * Tracks the content's downward offset in pixels, keeping the previous offset on each update, and
 * derives the refresh threshold from the header height. PtrBaseContainer writes the header height
 * while measuring and the offset on each move, then compares them on release.
 */
package com.evtetec.wdpro.support.widget.pull_to_refresh.indicator;

/**
 * Position of the content while it is pulled down, against the header height.
 */
public class PtrIndicator {

    private int currentPosY;

    private int lastPosY;

    private int headerHeight;

    private float ratioOfHeaderHeightToRefresh = 1.2f;

    public int getCurrentPosY() {
        return currentPosY;
    }

    public int getLastPosY() {
        return lastPosY;
    }

    public void setCurrentPos(int posY) {
        lastPosY = currentPosY;
        currentPosY = posY;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public int getOffsetToRefresh() {
        // The cast truncates: a 100 px header with the default ratio of 1.2 gives a threshold of
        // 120 px.
        return (int) (headerHeight * ratioOfHeaderHeightToRefresh);
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        ratioOfHeaderHeightToRefresh = ratio;
    }

    public boolean isInStartPosition() {
        return currentPosY == 0;
    }

    public boolean isOverOffsetToRefresh() {
        return currentPosY >= getOffsetToRefresh();
    }
}
