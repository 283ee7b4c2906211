/*
 * Holds the result of a payment request as three maps of card outcomes, a paid amount, a map of
 * errors and a suggested error key. The map values are plain Objects, so readers must check and
 * cast what they find. Every field is null until the six-argument constructor or a setter sets it.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;
import java.util.Map;

/**
 * The outcome of a payment request: the cards approved, declined and failed (keyed by card token), the amount paid and the service's error flags ("code", "partialFailure", ...).
 */
public class ProcessedCards implements Serializable {

    /**
     * Untyped values: each entry has whatever shape the parser produced, so check it with
     * instanceof before casting.
     */
    private Map<String, Object> approved;
    private Map<String, Object> declined;
    private Map<String, Object> failed;
    /**
     * Boxed; null when unset, which differs from 0.0.
     */
    private Double paidAmount;
    /**
     * A missing key gives null from get, so a flag read as Boolean needs a null check before
     * unboxing.
     */
    private Map<String, Object> errors;
    /**
     * Kept apart from errors; nothing here keeps the two in step.
     */
    private String suggestedErrorKey;

    public ProcessedCards() {
    }

    /**
     * Positional; approved, declined and failed share one type, so swapping them compiles and
     * files cards under the wrong outcome.
     */
    public ProcessedCards(Map<String, Object> approved, Map<String, Object> declined, Map<String, Object> failed, Double paidAmount, Map<String, Object> errors, String suggestedErrorKey) {
        this.approved = approved;
        this.declined = declined;
        this.failed = failed;
        this.paidAmount = paidAmount;
        this.errors = errors;
        this.suggestedErrorKey = suggestedErrorKey;
    }

    public Map<String, Object> getApproved() {
        return approved;
    }

    public void setApproved(Map<String, Object> approved) {
        this.approved = approved;
    }

    public Map<String, Object> getDeclined() {
        return declined;
    }

    public void setDeclined(Map<String, Object> declined) {
        this.declined = declined;
    }

    public Map<String, Object> getFailed() {
        return failed;
    }

    public void setFailed(Map<String, Object> failed) {
        this.failed = failed;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Map<String, Object> getErrors() {
        return errors;
    }

    public void setErrors(Map<String, Object> errors) {
        this.errors = errors;
    }

    public String getSuggestedErrorKey() {
        return suggestedErrorKey;
    }

    public void setSuggestedErrorKey(String suggestedErrorKey) {
        this.suggestedErrorKey = suggestedErrorKey;
    }

}
