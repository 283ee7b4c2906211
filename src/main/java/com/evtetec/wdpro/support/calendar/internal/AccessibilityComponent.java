/*
 * Lets a view supply its own accessibility actions and scrolling; smooth scrolling is optional and
 * reports unhandled by default.
 */
package com.evtetec.wdpro.support.calendar.internal;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public interface AccessibilityComponent {
    void initializeActions(AccessibilityNodeInfoCompat info);

    boolean performScrollAction(int action);

    default boolean performSmoothScrollAction(int action) {
        return false;
    }
}
