package com.evtetec.wdpro.payments.models;

import java.io.Serializable;

/**
 * A named value sent with a payment request for the processor's fraud checks (device data, ...).
 */
public class FraudParameter implements Serializable {

    private String key;
    private Object value;

    public FraudParameter() {
    }

    public FraudParameter(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

}
