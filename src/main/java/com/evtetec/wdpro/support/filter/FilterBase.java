/*
 * Declares an empty abstract base class with no fields or methods, which cannot be instantiated
 * directly.
 */
package com.evtetec.wdpro.support.filter;

public abstract class FilterBase {

}
