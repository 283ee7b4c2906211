package app.model2

import app.resources.StyleResources

/**
 * A list item implementation for browse filter tabs.
 *
 * Note: The [subtitle] returns the analytics tag separately. For styling, use [quantity]
 * which contains the style resource ID.
 */
class DefaultTab(
    private val id: String,
    private var title: String,
    private val analyticsTag: String
) : ListItem {

    /**
     * Tabs start with the inactive style. Setting quantity replaces this style resource and is not
     * a count.
     */
    private var tabStyle: Int = StyleResources.BrowseFilterInactiveTabStyle

    override fun getId(): String = id

    override fun getTitle(): String = title

    /**
     * Always the analytics tag given at construction. It is never a display subtitle.
     */
    override fun getSubtitle(): String = analyticsTag

    /**
     * Returns the tab style resource for UI rendering.
     */
    override fun getQuantity(): Int = tabStyle

    override fun setQuantity(newValue: Int) { tabStyle = newValue }
}
