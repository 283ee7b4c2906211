/*
 * Empty abstract base type that declares no members and has no behavior.
 */
package com.evtetec.wdpro.support.activities;

public abstract class ActivityBase {

}
