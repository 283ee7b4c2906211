package sflproducts

/**
 * Which saved-for-later items the bag shows: the first [collapsedCount] while collapsed, all of
 * them once expanded (SFLMoreOrLessView toggles between the two).
 */
class SflProductsManager(private val items: List<*>, private val collapsedCount: Int = COLLAPSED_COUNT) {

    private var expanded = false

    fun isExpanded(): Boolean = expanded

    fun expand() {
        expanded = true
    }

    fun collapse() {
        expanded = false
    }

    /** True when some items are hidden while collapsed, so the show more/less control is needed. */
    fun canToggle(): Boolean = items.size > collapsedCount

    fun visibleItems(): List<*> = if (expanded) items else items.take(collapsedCount)

    companion object {
        const val COLLAPSED_COUNT = 3
    }
}
