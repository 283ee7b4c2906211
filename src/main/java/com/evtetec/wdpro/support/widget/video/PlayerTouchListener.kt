/*
 * Turns raw touch events on a player view into click, double-tap and swipe-down callbacks. Each
 * event first goes to a GestureDetector, which reports double taps back to this listener, then
 * onTouch tracks down, move and up itself. A downward drag of more than 20 px sends move and up
 * events to the SwipeToCloseHelper, while a release within 200 ms without such a drag counts as a
 * click.
 */
package com.evtetec.wdpro.support.widget.video

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class PlayerTouchListener(
    private val context: Context,
    private val touchDelegate: PlayerTouchDelegate,
    private val swipeToCloseHelper: SwipeToCloseHelper
) :
    GestureDetector.SimpleOnGestureListener(),
    View.OnTouchListener {

    private var gestureDetector: GestureDetector = GestureDetector(context, this)

    private var actionDownAt = 0L
    private var actionUpAt = 0L

    private var downAtY: Float? = null
    private var didMove = false
    private var swipeThreshold = 20f

    private var isTapInProgress = false

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        touchDelegate.onDoubleTap()
        return true
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        var consumed = false

        // Fed before the manual tracking, so double taps are detected whatever the branches below
        // do.
        gestureDetector.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDownAt = System.currentTimeMillis()
                isTapInProgress = true
                // Note that the rawY may include the top section occupied by the status bar. That is alright because
                // it will be considered in the subsequent delta computations
                downAtY = event.rawY
                consumed = true

                swipeToCloseHelper.onActionDown(event)
            }

            MotionEvent.ACTION_MOVE -> {
                consumed = true
                downAtY?.let {
                    val swipeDownDelta = event.rawY - it

                    // Only downward drags count: down at rawY 100, move to 125 gives delta 25 >
                    // 20, so the gesture becomes a swipe.
                    if (swipeDownDelta > swipeThreshold) {
                        didMove = true
                        swipeToCloseHelper.onActionMove(event)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                actionUpAt = System.currentTimeMillis()
                val timeElapsed = actionUpAt - actionDownAt
                isTapInProgress = false
                consumed = true

                // A swipe wins over a click, and didMove is reset so the next gesture starts
                // fresh.
                if (didMove) {
                    swipeToCloseHelper.onActionUp(event)
                    didMove = false
                } else if (timeElapsed < CLICK_THRESHOLD_IN_MS) {
                    touchDelegate.onClick()
                }
            }
        }
        // True for down, move and up; other actions, such as cancel, return false.
        return consumed
    }

    companion object {
        private const val CLICK_THRESHOLD_IN_MS = 200L
    }
}
