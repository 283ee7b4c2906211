/*
 * Carries a stored card's balance amount with an error flag and an optional reason, as a
 * serializable value object.
 */
package com.evtetec.wdpro.payments.models;

import java.io.Serializable;

public class StoredCardBalance implements Serializable {

  private static final long serialVersionUID = 1L;
  protected Double amount;
  protected boolean error;
  protected String reason;
  protected boolean saveToProfile;

  /**
   * The no-argument constructor leaves amount and reason null and saveToProfile false.
   */
  protected StoredCardBalance() {
    error = false;
  }

  public StoredCardBalance(Double amount, boolean error) {
    this.amount = amount;
    this.error = error;
  }

  public StoredCardBalance(Double amount, boolean error, String reason) {
    this.amount = amount;
    this.error = error;
    this.reason = reason;
  }

  public Double getAmount() {
    return amount;
  }

  public String getReason() {
    return reason;
  }

  /**
   * Returns the primitive flag autoboxed, so the result is never null.
   */
  public Boolean hasError() {
    return error;
  }

  /**
   * No constructor or setter here assigns saveToProfile, so it stays false unless a subclass or
   * same-package code sets the protected field.
   */
  public boolean isSaveToProfile() {
    return saveToProfile;
  }

  public void setAmount(Double amount) {
    this.amount = amount;
  }

  public void setError(boolean error) {
    this.error = error;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }
}
