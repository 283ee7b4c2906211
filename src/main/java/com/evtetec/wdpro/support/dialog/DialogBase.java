/*
 * An empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.evtetec.wdpro.support.dialog;

public abstract class DialogBase {
}
