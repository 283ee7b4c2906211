package app.flatitem

import android.view.View
import app.adapter.ViewTypeProvider

/**
 * A row of the product detail list that MoreDetailsView shows: a title, an optional warning line,
 * and either a button (toggleLabel) that runs onClick or, when isVisible, an expand switch that
 * shows content in place. isExpanded changes as the user toggles it.
 */
interface ExpandableItem : ViewTypeProvider {
    val title: String
    val toggleLabel: String
    val warning: String
    val content: String
    val accessibilityText: String
    val textColor: Int
    /** Visibility of the safety-warning icon. */
    val visibility: Int
    /** A view shown beside the subtext, or null. */
    val customView: View?
    /** True for the expandable mode (switch and in-place content), false for the button mode. */
    val isVisible: Boolean
    var isExpanded: Boolean
    val onClick: () -> Unit
}
