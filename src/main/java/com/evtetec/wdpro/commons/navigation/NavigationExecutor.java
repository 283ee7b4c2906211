package com.evtetec.wdpro.commons.navigation;

import com.evtetec.wdpro.aligator.NavigationEntry;

/**
 * Central navigator.
 */
public interface NavigationExecutor {

    /**
     * Runs a given {@code destination}
     * @param destination raw navigation string
     */
    default void navigate(String destination){};

    /**
     * Runs a given {@code destination}
     * @param destination raw navigation string
     */
    void navigate(String destination, NavigationEntry<?> navigationEntry);
}
