/*
 * Pairs a boxed amount with a date string; CardDetails holds one as its scheduled payment.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;

/**
 * A scheduled payment: its amount and its date.
 */
public class Payment implements Serializable {

    /**
     * Null when unset, which differs from 0.0.
     */
    private Double amount;
    /**
     * Kept as a string with no parsing or format check here.
     */
    private String date;

    public Payment() {
    }

    public Payment(Double amount, String date) {
        this.amount = amount;
        this.date = date;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
