/*
 * Reports whether accessibility is off by querying the system accessibility service, and a missing
 * service counts as disabled.
 */
package com.evtetec.tdstoo.managers.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

class AccessibilityManagerImpl(context: Context) : IAccessibilityManager {

    /**
     * Nullable cast, because getSystemService may return null.
     */
    private val accessibilityManager: AccessibilityManager? =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

    override val isAccessibilityDisabled: Boolean
        get() = !(accessibilityManager != null && accessibilityManager.isEnabled)
}
