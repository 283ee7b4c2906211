/*
 * Bridges an rx 1.x Observable to tq.a_2: c wraps the receiver in an ActualSubscriber, passes it
 * to s.a, then passes it to source.O. The subscriber forwards items and terminal events to the
 * receiver and unsubscribes from upstream on completion, error or dispose.
 */
package app.belvaren

import rx.Observable
import rx.Subscriber

/**
 * Adapts a 1.x [Observable] to a [tq.a_2] source; null values from upstream are reported as errors.
 */
class ObservableAdapter(private val source: Observable<*>) : tq.a_2() {

    override fun c(s: tq.b_2) {
        val subscriber = ActualSubscriber(s)
        s.a(subscriber)
        source.O(subscriber)
    }

    class ActualSubscriber(private val actual: tq.b_2) : Subscriber<Any?>(), uq.a_2 {
        /**
         * Set by the first terminal event, so the receiver sees at most one onComplete or onError.
         */
        private var done: Boolean = false

        override fun dispose() {
            this.unsubscribe()
        }

        override fun onCompleted() {
            if (done) {
                return
            }
            done = true
            actual.onComplete()
            this.unsubscribe()
        }

        override fun onError(e: Throwable) {
            if (done) {
                // An error arriving after termination goes to ar.a_2.d instead of the receiver.
                ar.a_2.d(e)
            } else {
                done = true
                actual.onError(e)
                this.unsubscribe()
            }
        }

        override fun onNext(o: Any?) {
            if (done) {
                return
            }
            // A null item unsubscribes upstream, then reports a NullPointerException through
            // onError; that marks done, so later items are dropped.
            if (o == null) {
                this.unsubscribe()
                onError(NullPointerException("The upstream 1.x null value value not supported in 2.x"))
            } else {
                actual.onNext(o)
            }
        }
    }
}
