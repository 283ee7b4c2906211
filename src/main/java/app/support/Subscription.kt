package app.support

/**
 * Handed out by [Observable.observe]; unsubscribe removes that observer again.
 */
fun interface Subscription {
    fun unsubscribe()
}
