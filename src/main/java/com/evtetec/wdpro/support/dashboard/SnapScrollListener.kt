package com.evtetec.wdpro.support.dashboard

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells [listener] the new snapped position each time the list comes to rest on another item.
 */
class SnapScrollListener(
    private val listener: OnSnapPositionChangeListener,
    private val snapHelper: FirstItemSnapHelper
) : RecyclerView.OnScrollListener() {

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val position = snapHelper.getSnapPosition(recyclerView)
            if (position != snapPosition) {
                snapPosition = position
                listener.onSnapPositionChanged(position)
            }
        }
    }
}
