package com.evtetec.wdpro.payments.models;

import java.io.Serializable;

/**
 * A piece of copy the guest was shown, named by its content key, sent with a payment as terms.
 */
public class DescriptorType implements Serializable {

    private String key;
    private String value;

    public DescriptorType() {
    }

    public DescriptorType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
