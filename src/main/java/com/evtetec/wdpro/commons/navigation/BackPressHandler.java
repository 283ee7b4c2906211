package com.evtetec.wdpro.commons.navigation;

/**
 * A fragment that wants the back press first; returns true when it has handled it.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
