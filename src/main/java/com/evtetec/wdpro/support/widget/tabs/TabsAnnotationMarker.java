/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.evtetec.wdpro.support.widget.tabs;

public abstract class TabsAnnotationMarker {}
