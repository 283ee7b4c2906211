/*
 * Exposes one read-only flag telling whether accessibility is turned off.
 */
package com.evtetec.tdstoo.managers.accessibility

interface IAccessibilityManager {
    val isAccessibilityDisabled: Boolean
}
