/*
 * Declares an empty abstract base type with no members.
 */
package com.evtetec.wdpro.support.widget.pull_to_refresh.view;

public abstract class PtrViewBase {
}
