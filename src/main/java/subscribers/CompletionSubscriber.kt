package subscribers

import android.util.Log
import rx.Subscriber

/**
 * A subscriber for work whose values don't matter: subclasses act in onCompleted, errors are
 * logged.
 */
abstract class CompletionSubscriber : Subscriber<Any?>() {

    override fun onNext(value: Any?) {
    }

    override fun onError(error: Throwable) {
        Log.e("CompletionSubscriber", error.message, error)
    }
}
