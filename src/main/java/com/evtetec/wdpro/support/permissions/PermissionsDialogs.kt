/*
 * Keeps two tables of dialog configs, a specific one and a default one, both keyed by the
 * permission's name string.
 */
package com.evtetec.wdpro.support.permissions

import com.evtetec.wdpro.commons.permissions.Permissions

class PermissionsDialogs(
    private val permissionsDialogs: MutableMap<String, PermissionDialogConfig> = mutableMapOf(),
    private val defaultPermissionsDialog: MutableMap<String, PermissionDialogConfig> = mutableMapOf(),
    val shouldShowDefaultDialog: Boolean = true
) {
    /**
     * Adding a config for the same permission again replaces the earlier one.
     */
    fun addDefaultDialogForPermission(permission: Permissions, config: PermissionDialogConfig) {
        defaultPermissionsDialog[permission.permissionName] = config
    }

    fun addDialogForPermission(permission: Permissions, config: PermissionDialogConfig) {
        permissionsDialogs[permission.permissionName] = config
    }

    fun getDefaultDialogForPermission(permission: Permissions) = defaultPermissionsDialog[permission.permissionName]

    /**
     * Returns null when no config was added for this permission; this lookup does not fall back to
     * the default table.
     */
    fun getDialogForPermission(permission: Permissions) = permissionsDialogs[permission.permissionName]
}
