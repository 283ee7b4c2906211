/*
 * Has the same fields as MoreMenuItem but passes code 1901 instead of 1903 to
 * FlatRecyclerViewType.
 */
package com.evtetec.tdstoo.network.models.viewtypes.profile

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class ProfileInfoMenuItem(
    override val title: String,
    override val showNewTag: Boolean = false,
    override val behavior: () -> Unit,
) : FlatRecyclerViewType(1901), ProfileMenuItem
