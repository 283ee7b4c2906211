package com.evtetec.wdpro.support.dashboard

/**
 * Told when the item a snapping list rests on changes.
 */
interface OnSnapPositionChangeListener {
    fun onSnapPositionChanged(position: Int)
}
