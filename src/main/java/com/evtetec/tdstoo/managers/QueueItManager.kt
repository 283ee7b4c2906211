/*
 * Runs the Queue-it waiting-room gate. launchQueueIt decodes a redirect URL, reads the customer
 * and event ids from its query parameters and asks QueueITWaitingRoomProvider to try a pass. The
 * provider listener then either opens a waiting-room view or stores the returned token, and the
 * view's listener passes outcomes to QueueItNavigation. The inQueue flag blocks overlapping
 * launches and is cleared on each finishing callback. An event-bus subscription made at
 * construction runs the latest remoteConfig callback whenever a RemoteConfigUpdatedEvent arrives.
 */
package com.evtetec.tdstoo.managers

import android.content.Context
import android.net.Uri
import app.teldezo.QueueItNavigation
import app.queue.EventBus
import app.queue.RemoteConfigUpdatedEvent
import app.resources.StringResources
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.queue_it.androidsdk.QueueITWaitingRoomProvider
import com.queue_it.androidsdk.QueueITWaitingRoomProviderListener
import com.queue_it.androidsdk.QueueITWaitingRoomView
import com.queue_it.androidsdk.QueueItEngineOptions
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo
import com.queue_it.androidsdk.QueueTryPassResult
import com.queue_it.androidsdk.RedirectType
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

private const val CUSTOMER_KEY = "c"
private const val WAITING_ROOM_KEY = "e"
private const val TAG = "CaldaTraManager"

@Instrumented
class QueueItManager(private val sessionValuesStore: SessionValuesStore) {
    /**
     * Assigned in launchQueueIt; any callback that reaches it before the first launch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var queueItListener: QueueItNavigation
    /**
     * Stays null until the first launch, so earlier config events are ignored.
     */
    private var remoteConfig: (() -> Unit)? = null
    /**
     * Set in launchQueueIt and read in onQueueViewWillOpen, so a launch must come first.
     */
    private lateinit var trackQueueItOpen: () -> Unit
    /**
     * True from the start of a launch until a success, close, disabled, unavailable or failure
     * path resets it.
     */
    private var inQueue: Boolean = false

    private val rxBusSubscription = CompositeSubscription()

    init {
        // Events are subscribed on the io scheduler but observed on the main thread, so
        // subscriptionEventHandler and remoteConfig run on the main thread.
        val rxBusObservable = EventBus.getInstance()
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        rxBusSubscription.add(
            rxBusObservable.subscribe(
                { event ->
                    subscriptionEventHandler(event)
                },
                { e ->
                    LogInstrumentation.e(TAG, "RxBus observable exception - $e")
                }
            )
        )
    }

    private fun accessibilityCall(currentActivity: Context, resMessage: Int) {
        AccessibilityUtils.announceText(
            currentActivity,
            QueueItManager::class.simpleName,
            currentActivity.getString(resMessage)
        )
    }

    /**
     * Each listener captures currentActivity, which is used for the accessibility announcements.
     */
    protected fun getQueueItListener(currentActivity: Context) = object : QueueListener() {
        override fun onError(error: com.queue_it.androidsdk.Error?, errorMessage: String?) {
            // Delegates to onQueueItUnavailable, so errors reach navigation and reset the flag the
            // same way as an unavailable queue.
            onQueueItUnavailable()
            errorMessage?.let { LogInstrumentation.e(TAG, it) }
        }

        override fun onQueuePassed(queuePassedInfo: QueuePassedInfo?) {
            // The token is stored and onPassed is called only when pass info is present, but the
            // flag is cleared in both cases.
            queuePassedInfo?.let {
                sessionValuesStore.setQueueItToken(it.queueItToken)
                accessibilityCall(currentActivity, StringResources.exiting_waiting_room)
                queueItListener.onPassed()
            }
            setInQueue(false)
        }

        override fun onQueueViewWillOpen() {
            accessibilityCall(currentActivity, StringResources.entering_waiting_room)
            trackQueueItOpen.invoke()
        }

        override fun onWebViewClosed() {
            accessibilityCall(currentActivity, StringResources.exiting_waiting_room)
            queueItListener.onClosed()
            setInQueue(false)
        }

        // A disabled queue only clears the flag; no navigation callback is made here.
        override fun onQueueDisabled(queueDisabledInfo: com.queue_it.androidsdk.QueueDisabledInfo?) {
            setInQueue(false)
        }

        override fun onQueueItUnavailable() {
            queueItListener.onUnavailable()
            setInQueue(false)
        }
    }

    private fun getQueueItProviderListener(currentActivity: Context) = object : QueueITWaitingRoomProviderListener {
        override fun onSuccess(queueTryPassResult: QueueTryPassResult?) {
            queueTryPassResult?.let {
                // A queue redirect opens the waiting room, and the flag stays set until the view's
                // listener finishes. A disabled redirect stores the token and reports closed. Any
                // other type only stores the token.
                when (queueTryPassResult.redirectType) {
                    RedirectType.queue -> {
                        QueueITWaitingRoomView(currentActivity, getQueueItListener(currentActivity))
                            .showQueue(queueTryPassResult, QueueItEngineOptions.getDefault().webViewUserAgent)
                    }
                    RedirectType.disabled -> {
                        setQueueDetails(queueTryPassResult)
                        queueItListener.onClosed()
                    }
                    else -> {
                        setQueueDetails(queueTryPassResult)
                    }
                }
            }
        }

        // Provider failure is handled like an unavailable queue: log, notify navigation, clear the
        // flag.
        override fun onFailure(errorMessage: String?, errorCode: com.queue_it.androidsdk.Error?) {
            errorMessage?.let { LogInstrumentation.e(TAG, it) }
            queueItListener.onUnavailable()
            setInQueue(false)
        }
    }

    private fun setInQueue(flag: Boolean) {
        inQueue = flag
    }

    /**
     * Saves the pass token in the session store and ends the queue state.
     */
    protected fun setQueueDetails(passResult: QueueTryPassResult) {
        sessionValuesStore.setQueueItToken(passResult.queueItToken)
        setInQueue(false)
    }

    private fun setQueueItNavigation(queueItListener: QueueItNavigation) {
        this.queueItListener = queueItListener
    }

    private fun subscriptionEventHandler(event: Any?) {
        when (event) {
            is RemoteConfigUpdatedEvent -> {
                // Runs the callback from the most recent launch, since each launch replaces it.
                remoteConfig?.invoke()
            }
        }
    }

    fun launchQueueIt(currentActivity: Context, queueItRedirect: String?, queueItNavigation: QueueItNavigation, remoteConfig: () -> Unit, trackQueueItOpen: () -> Unit) {
        // A launch during an active one returns at once, and the second caller's navigation gets
        // no callback.
        if (inQueue) return

        setInQueue(true)
        this.remoteConfig = remoteConfig
        this.trackQueueItOpen = trackQueueItOpen
        // The context is held weakly; the provider is created only if the context can still be
        // reached at that point.
        WeakReference(currentActivity).let { weakContext ->
            setQueueItNavigation(queueItNavigation)
            // A null redirect reports unavailable and resets the flag; the let block below is then
            // skipped.
            if (queueItRedirect == null) {
                queueItListener.onUnavailable()
                setInQueue(false)
            }
            queueItRedirect?.let {
                try {
                    val url = it
                    // The redirect may be percent-encoded. For example,
                    // "...%3Fc%3Dcust1%26e%3Dev1" decodes to "?c=cust1&e=ev1", which gives
                    // customerId "cust1" and eventId "ev1". A missing parameter comes back as
                    // null.
                    val decodeQueueIt = URLDecoder.decode(url, StandardCharsets.UTF_8.name())
                    val uriQueueIt = Uri.parse(decodeQueueIt)
                    val customerId = uriQueueIt.getQueryParameter(CUSTOMER_KEY)
                    val eventId = uriQueueIt.getQueryParameter(WAITING_ROOM_KEY)
                    weakContext.get()?.let { context ->
                        QueueITWaitingRoomProvider(context, customerId, eventId, getQueueItProviderListener(context))
                            .tryPass()
                    }
                } catch (e: Exception) {
                    // Any exception from decoding, parsing or creating the provider is logged,
                    // reported as unavailable, and clears the flag so a new launch is allowed.
                    e.message?.let { msg -> LogInstrumentation.e(TAG, msg) }
                    e.printStackTrace()
                    queueItListener.onUnavailable()
                    setInQueue(false)
                }
            }
        }
    }
}
