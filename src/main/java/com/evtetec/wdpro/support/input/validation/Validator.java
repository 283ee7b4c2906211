package com.evtetec.wdpro.support.input.validation;

/**
 * Checks one value typed into a field: true when the value is acceptable.
 */
public interface Validator {

  boolean validate(String currentValue);
}
