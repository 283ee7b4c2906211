package app.model2

import app.resources.StyleResources

/**
 * A list item implementation for browse filter tabs.
 *
 * Note: The [subtitle] returns the analytics tag separately. For styling, use [quantity]
 * which contains the style resource ID.
 */
class DefaultTab(
    override val id: String,
    override var title: String,
    private val analyticsTag: String
) : ListItem {

    /**
     * Tabs start with the inactive style. Setting quantity replaces this style resource and is not
     * a count.
     */
    private var tabStyle: Int = StyleResources.BrowseFilterInactiveTabStyle

    /**
     * Always the analytics tag given at construction. It is never a display subtitle.
     */
    override val subtitle: String
        get() = analyticsTag

    /**
     * Returns the tab style resource for UI rendering.
     */
    override var quantity: Int
        get() = tabStyle
        set(value) { tabStyle = value }
}
