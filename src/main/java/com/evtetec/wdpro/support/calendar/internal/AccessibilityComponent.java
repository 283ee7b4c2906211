package com.evtetec.wdpro.support.calendar.internal;

import a4.j_2;

public interface AccessibilityComponent {
    void initializeActions(j_2 info);

    boolean performScrollAction(int action);

    /**
     * Defaults to false, so an implementer overrides this only when it supports smooth scrolling.
     */
    default boolean performSmoothScrollAction(int action) {
        return false;
    }
}
