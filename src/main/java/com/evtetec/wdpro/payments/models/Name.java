/*
 * Holds a profile name as three separate strings, set through the three-argument constructor or
 * the setters; CardDetails carries one as its profile name.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;

/**
 * A profile name held on a card.
 */
public class Name implements Serializable {

    private String firstName;
    /**
     * Stored as given; nothing here limits it to one character.
     */
    private String middleInitial;
    private String lastName;

    public Name() {
    }

    /**
     * Takes first name, middle initial, last name in that order; all three are String, so a swap
     * compiles.
     */
    public Name(String firstName, String middleInitial, String lastName) {
        this.firstName = firstName;
        this.middleInitial = middleInitial;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

}
