/*
 * Declares access to a shared Navigator that callers can read and replace.
 */
package com.evtetec.wdpro.aligator;

public interface AligatorComponentsProvider {
    Navigator getNavigator();

    void setNavigator(Navigator navigator);
}
