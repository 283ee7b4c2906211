/*
 * Text for one permission dialog; the title may be omitted.
 */
package com.evtetec.wdpro.support.permissions

data class PermissionDialogConfig @JvmOverloads constructor(
    val title: String? = null,
    val message: String
)
