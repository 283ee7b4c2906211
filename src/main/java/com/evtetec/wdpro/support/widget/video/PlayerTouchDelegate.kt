package com.evtetec.wdpro.support.widget.video

/**
 * Receives the taps recognized by PlayerTouchListener.
 */
interface PlayerTouchDelegate {

    /**
     * Invoked when touch causing click happens
     */
    fun onClick()

    /**
     * Invoked when touch causing double tap happens
     */
    fun onDoubleTap()
}
