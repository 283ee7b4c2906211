package com.evtetec.wdpro.commons.permissions

/**
 * Result callbacks that default to no-ops; override only what is needed.
 */
interface PermissionActions {
    fun granted(permission: Permissions) {
        // Override only the ones you're interested on
    }

    fun denied(permission: Permissions) {
        // Override only the ones you're interested on
    }

    fun deniedPermanently(permission: Permissions) {
        // Override only the ones you're interested on
    }
}
