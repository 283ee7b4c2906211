/*
 * On finish, calls the fragment's resetAddToBagState and ignores ticks. Both constructor durations
 * must be non-null, or construction throws NullPointerException.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import android.os.CountDownTimer

class ProductDetailAutoCloseTimer(
    private val fragment: FlatProductDetailFragment,
    milliseconds: Long?,
    interval: Long?
) : CountDownTimer(milliseconds!!, interval!!) {
    // Only the end of the countdown matters.
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        fragment.resetAddToBagState()
    }
}
