package com.evtetec.wdpro.support.permissions

import com.evtetec.wdpro.commons.permissions.Permissions

/**
 * Every callback defaults to a no-op, so listeners implement only the outcomes they need.
 */
interface PermissionsListener {

    /** The permission was granted  */
    fun granted(permission: Permissions) {}

    /** Denied and can quickly re-request  */
    fun denied(permission: Permissions) {}

    /** Denied past the allowed times, requires another path to get to permissions  */
    fun deniedPermanently(permission: Permissions) {}
}
