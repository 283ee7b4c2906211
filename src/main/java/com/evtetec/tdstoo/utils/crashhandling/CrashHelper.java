package com.evtetec.tdstoo.utils.crashhandling;

/**
 * Lets callers start and test crash reporting without depending on one service.
 */
public interface CrashHelper {
    /**
     * Initializes crash monitoring and receives crash data from your app in whichever service the implementer desire
     */
    void init();

    /**
     * Force generating exception to test crash handling.
     */
    void forceCrash();
}
