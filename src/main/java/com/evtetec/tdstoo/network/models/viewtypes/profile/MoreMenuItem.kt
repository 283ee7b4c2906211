/*
 * Profile menu row with a title, a new tag that is off by default, and a behavior callback,
 * passing code 1903.
 */
package com.evtetec.tdstoo.network.models.viewtypes.profile

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class MoreMenuItem(
    override val title: String,
    override val showNewTag: Boolean = false,
    override val behavior: () -> Unit,
) : FlatRecyclerViewType(1903), ProfileMenuItem
