/*
 * Empty abstract base type that declares no members.
 */
package com.evtetec.wdpro.support.adapter;

public abstract class AdapterBase {

}
