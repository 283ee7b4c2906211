/*
 * Holds the guest of a session as a flat bean: name parts, phone and country code as strings, a
 * profile Address, the CardToken list of cards on file, the Address list of the address book, and
 * a map of wallet card counts. Every field has a getter and setter, and the eleven-argument
 * constructor fills all of them in declaration order. The unconsented-cards flag is read through
 * two getters that return the same field.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The guest a payment session belongs to: profile name, phone and address, the cards on file and the addresses of their address book.
 */
public class Guest implements Serializable {

    /**
     * Kept as given; nothing here parses or checks it.
     */
    private String swid;
    private String firstName;
    private String middleInitial;
    private String lastName;
    /**
     * Plain strings here, unlike Phone, which pairs a dial code and a number in one object; no
     * conversion between the two happens in this class.
     */
    private String countryCode;
    private String phone;
    private Address address;
    /**
     * Both lists are held by reference as passed, not copied, and are null until set.
     */
    private List<CardToken> cardsOnFile;
    private List<Address> addressList;
    /**
     * Counts per string key as boxed Integers; a missing key yields null from get, and unboxing
     * that into an int throws NullPointerException.
     */
    private Map<String, Integer> walletCardCount;
    /**
     * Primitive, so a guest built with the no-argument constructor reports false until set.
     */
    private boolean unconsentedWalletCards;

    public Guest() {
    }

    /**
     * Positional and long; the first six arguments are all String, so a swap such as firstName
     * with lastName compiles without error.
     */
    public Guest(String swid, String firstName, String middleInitial, String lastName, String countryCode, String phone, Address address, List<CardToken> cardsOnFile, List<Address> addressList, Map<String, Integer> walletCardCount, boolean unconsentedWalletCards) {
        this.swid = swid;
        this.firstName = firstName;
        this.middleInitial = middleInitial;
        this.lastName = lastName;
        this.countryCode = countryCode;
        this.phone = phone;
        this.address = address;
        this.cardsOnFile = cardsOnFile;
        this.addressList = addressList;
        this.walletCardCount = walletCardCount;
        this.unconsentedWalletCards = unconsentedWalletCards;
    }

    public String getSwid() {
        return swid;
    }

    public void setSwid(String swid) {
        this.swid = swid;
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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<CardToken> getCardsOnFile() {
        return cardsOnFile;
    }

    public void setCardsOnFile(List<CardToken> cardsOnFile) {
        this.cardsOnFile = cardsOnFile;
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    public Map<String, Integer> getWalletCardCount() {
        return walletCardCount;
    }

    public void setWalletCardCount(Map<String, Integer> walletCardCount) {
        this.walletCardCount = walletCardCount;
    }

    public boolean getUnconsentedWalletCards() {
        return unconsentedWalletCards;
    }

    public void setUnconsentedWalletCards(boolean unconsentedWalletCards) {
        this.unconsentedWalletCards = unconsentedWalletCards;
    }

    /**
     * Another name for getUnconsentedWalletCards: both return unconsentedWalletCards, so the two
     * can never disagree, and setUnconsentedWalletCards changes what both report.
     */
    public boolean doesHaveUnconsentedWalletCards() {
        return unconsentedWalletCards;
    }

}
