/*
 * Pairs one blocked-out date with its type string; the constructor sets both and the getters
 * return them unchanged.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One blockout date of a type of pass.
 */
public class Blockout implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The Date is stored by reference, so mutating it later changes this blockout.
     */
    private Date date;
    private String type;

    public Blockout(Date date, String type) {
        this.date = date;
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
