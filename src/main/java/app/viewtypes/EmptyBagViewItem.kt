/*
 * A flat recycler item built with 1002 for an empty bag, holding a login flag and an
 * EmptyBagBehavior.
 */
package app.viewtypes

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType
import behaviors.EmptyBagBehavior

data class EmptyBagViewItem(
    val isLoggedInUser: Boolean,
    val emptyBagBehavior: EmptyBagBehavior
): FlatRecyclerViewType(1002)
