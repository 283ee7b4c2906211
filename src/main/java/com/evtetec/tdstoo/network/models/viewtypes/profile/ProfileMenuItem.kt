/*
 * Title, new-tag flag and callback shared by MoreMenuItem and ProfileInfoMenuItem.
 */
package com.evtetec.tdstoo.network.models.viewtypes.profile

interface ProfileMenuItem {
    val title: String
    val showNewTag: Boolean
    val behavior: () -> Unit
}
