package app.queue

import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/**
 * The app-wide event bus: whatever is posted reaches every current subscriber of toObservable.
 * Events are not kept, so a subscriber only sees what is posted after it subscribed.
 */
class EventBus private constructor() {

    private val bus = SerializedSubject<Any, Any>(PublishSubject.create())

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun toObservable(): Observable<Any> = bus

    fun hasObservers(): Boolean = bus.hasObservers()

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
