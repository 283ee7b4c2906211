package app.queue

/**
 * Posted on the EventBus whenever the number of items in the basket is known anew.
 */
data class BasketCountEvent(val count: Int) {
    fun hasItems(): Boolean = count > 0
}
