/*
 * Abstract type with no fields or methods of its own.
 */
package com.evtetec.wdpro.support.recyclerview;

public abstract class RecyclerViewBase {

}
