/*
 * Base for validators that holds the error text shown on failure and a separate accessibility
 * error text, leaving only validate to subclasses; the no-argument constructor leaves both
 * messages null until their setters are called.
 */
package com.evtetec.wdpro.support.input.validation;

/**
 * An abstract Validator
 *
 *
 */
public abstract class AbstractValidator implements Validator {

  protected String errorMessage;
  protected String accessibilityErrorMessage;

  protected AbstractValidator() {
    // do nothing
  }

  protected AbstractValidator(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public String getAccessibilityErrorMessage() {
    return accessibilityErrorMessage;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setAccessibilityErrorMessage(String accessibilityErrorMessage) {
    this.accessibilityErrorMessage = accessibilityErrorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }
}
