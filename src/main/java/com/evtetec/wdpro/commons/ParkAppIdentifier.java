package com.evtetec.wdpro.commons;

/**
 * Which park app the commons library runs in.
 */
public enum ParkAppIdentifier {
    SD
}
