/*
 * Groups the parts of a session's content in one serializable bean: three typed parts declared in
 * SubContent and an untyped map of globals. Each part is set through the four-argument constructor
 * or its setter and returned as stored, with no defaults, so every part is null until set.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;
import java.util.Map;

/**
 * The content of a payment session: address data, validation rules, global strings and copy.
 */
public class Content implements Serializable {

    private SubContent.AddressData addressData;
    private SubContent.ValidationRules rules;
    /**
     * Values are plain Objects, so a reader must check and cast each one; a missing key gives null
     * from get.
     */
    private Map<String, Object> globals;
    private SubContent.ContentCopyData copyData;

    public Content() {
    }

    /**
     * Keeps each argument by reference; any may be null, and the matching getter then returns
     * null.
     */
    public Content(SubContent.AddressData addressData, SubContent.ValidationRules rules, Map<String, Object> globals, SubContent.ContentCopyData copyData) {
        this.addressData = addressData;
        this.rules = rules;
        this.globals = globals;
        this.copyData = copyData;
    }

    public SubContent.AddressData getAddressData() {
        return addressData;
    }

    public void setAddressData(SubContent.AddressData addressData) {
        this.addressData = addressData;
    }

    public SubContent.ValidationRules getRules() {
        return rules;
    }

    public void setRules(SubContent.ValidationRules rules) {
        this.rules = rules;
    }

    public Map<String, Object> getGlobals() {
        return globals;
    }

    public void setGlobals(Map<String, Object> globals) {
        this.globals = globals;
    }

    public SubContent.ContentCopyData getCopyData() {
        return copyData;
    }

    public void setCopyData(SubContent.ContentCopyData copyData) {
        this.copyData = copyData;
    }

}
