package appresources

/**
 * App-wide constants the product detail screen reads: how long the "added to bag" state of the
 * add-to-bag button stays before the button returns to its price, and the tick of that countdown.
 */
object AppConstants {
    const val ADDED_TO_BAG_TIMER_MILLIS: Long = 3000L
    const val ADDED_TO_BAG_TIMER_INTERVAL: Long = 1000L
}
