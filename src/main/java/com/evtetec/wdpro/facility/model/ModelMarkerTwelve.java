/*
 * Abstract class with an empty body and no declared members.
 */
package com.evtetec.wdpro.facility.model;

public abstract class ModelMarkerTwelve {
}
