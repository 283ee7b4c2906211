/*
 * Runs a thirty-minute countdown that posts an SFCCSessionTimeOut event on the EventBus when it
 * finishes. createCountDownTimer starts the countdown at most once per instance, and resetTime
 * restarts it from the full duration. The timer ticks every second, but onTick does nothing.
 */
package com.evtetec.tdstoo.network.utils

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import app.queue.EventBus
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class DRTSessionCountDown {

    private var countDown: CountDownTimer? = null

    private val EVERY_SECOND = TimeUnit.SECONDS.toMillis(ONE)
    private val DRT_SESSION_TIME_OUT = TimeUnit.MINUTES.toMillis(THIRTY)

    private var isStarted = AtomicBoolean(false)

    private fun notifySFCCSessionTimeOut() {
        EventBus.getInstance().post(SFCCSessionTimeOut())
    }

    private fun startCountDownTimer() {
        isStarted.set(true)
        // The timer runs for 1,800,000 ms and ticks every 1,000 ms.
        countDown = object : CountDownTimer(DRT_SESSION_TIME_OUT, EVERY_SECOND) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                notifySFCCSessionTimeOut()
            }
        }
        countDown?.start()
    }

    /**
     * This function starts the count down timer that notifies the SFCC session timeout
     */
    fun createCountDownTimer() {
        // compareAndSet lets only the first caller schedule the timer. Later calls do nothing,
        // even before the posted runnable has run.
        if (isStarted.compareAndSet(false, true)) {
            // The timer is created and started in a runnable posted to the main looper. Until that
            // runs, countDown is null, so resetTime does nothing.
            Handler(Looper.getMainLooper()).post {
                startCountDownTimer()
            }
        }
    }

    /**
     * Restarts the count down from the beginning.
     */
    fun resetTime() {
        countDown?.cancel()
        // Starting again after cancel makes the countdown run for the full thirty minutes from
        // now.
        countDown?.start()
    }
}

private const val ONE = 1L
private const val THIRTY = 30L
