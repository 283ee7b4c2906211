package com.evtetec.tdstoo.ui.models.bag

/**
 * Different targets the scroll state can navigate to
 */
sealed class ScrollTarget {
    data object None : ScrollTarget()
    /**
     * Default timestamp makes each request unequal to the previous one, so repeats still differ.
     */
    data class Variants(val timestamp: Long = System.currentTimeMillis()) : ScrollTarget()
    data class Personalization(val timestamp: Long = System.currentTimeMillis()) : ScrollTarget()
}
