package com.evtetec.wdpro.midichlorian;

/**
 * Settings of an {@link InvocationCache}, in Guava's cache spec form
 * (e.g. "maximumSize=10000,expireAfterWrite=5m").
 */
public class CacheSpec {

    private final String spec;

    public CacheSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }
}
