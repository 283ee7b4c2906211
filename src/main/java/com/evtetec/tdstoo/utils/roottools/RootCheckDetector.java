/*
 * Empty abstract class declaring no members, state or behavior.
 */
package com.evtetec.tdstoo.utils.roottools;

public abstract class RootCheckDetector {
}
