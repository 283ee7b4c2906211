/*
 * Lets an activity receive the listener passed to LocationSettingsHelper's deprecated activity
 * action.
 */
package com.evtetec.wdpro.support.permissions

@Deprecated("not supported after 7.12. Please use new FTUE implementation of LocationSettingsHelper")
interface NotifyPermissionsListener {

    @Deprecated("not supported after 7.12. Please use new FTUE implementation")
    fun setPermissionsListener(permissionsListener: PermissionsListener?)
}
