/*
 * Wraps one boxed minute count in a serializable bean.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;

/**
 * The minutes a payment session was extended by.
 */
public class MinuteBlock implements Serializable {

    /**
     * Boxed, so it is null until set; unboxing null into an int throws NullPointerException.
     */
    private Integer minutes;

    public MinuteBlock() {
    }

    public MinuteBlock(Integer minutes) {
        this.minutes = minutes;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

}
