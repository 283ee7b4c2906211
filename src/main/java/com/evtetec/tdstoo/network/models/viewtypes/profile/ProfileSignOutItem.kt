/*
 * Sign-out profile row that holds only its tap callback and passes code 1909.
 */
package com.evtetec.tdstoo.network.models.viewtypes.profile

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class ProfileSignOutItem(
    val onTapSignOutButton: () -> Unit,
) : FlatRecyclerViewType(1909)
