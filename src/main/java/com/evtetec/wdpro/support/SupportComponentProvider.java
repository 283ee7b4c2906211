/*
 * Lets an object hand out a SupportComponent without callers knowing where it comes from.
 */
package com.evtetec.wdpro.support;

public interface SupportComponentProvider {
    SupportComponent getSupportComponent();
}
