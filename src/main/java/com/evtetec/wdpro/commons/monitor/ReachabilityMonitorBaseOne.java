/*
 * Empty abstract class with no members.
 */
package com.evtetec.wdpro.commons.monitor;

public abstract class ReachabilityMonitorBaseOne {
}
