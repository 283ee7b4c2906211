/*
 * Profile header row holding the login state, the first name and the sign-in tap callback, passing
 * code 1900.
 */
package com.evtetec.tdstoo.network.models.viewtypes.profile

import com.evtetec.tdstoo.network.models.FlatRecyclerViewType

data class ProfileHeaderItem(
    val isLoggedInUser: Boolean,
    val firstName: String,
    val onTapSignInButton: () -> Unit,
) :
    FlatRecyclerViewType(1900)
