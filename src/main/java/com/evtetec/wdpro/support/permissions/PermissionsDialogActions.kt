/*
 * Dialog button callbacks, each a no-op unless overridden.
 */
package com.evtetec.wdpro.support.permissions

interface PermissionsDialogActions {
    fun positiveAction() {}
    fun neutralAction() {}
    fun negativeAction() {}
}
