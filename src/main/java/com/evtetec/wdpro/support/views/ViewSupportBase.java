/*
 * Declares an empty abstract base type, with no fields or methods of its own.
 */
package com.evtetec.wdpro.support.views;

public abstract class ViewSupportBase {

}
