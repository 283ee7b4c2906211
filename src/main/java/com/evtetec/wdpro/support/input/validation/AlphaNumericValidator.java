package com.evtetec.wdpro.support.input.validation;

/**
 * An AlphaNumericValidator, it extends from AbstractValidator
 * validate if the string is a valid alpha numeric expression
 *
 *
 */
public class AlphaNumericValidator extends AbstractValidator {

  @Override
  public boolean validate(String currentValue) {
	// An empty string passes. Any char that is not a Unicode letter or digit fails, including a
	// space.
	char[] array = currentValue.toCharArray();
    for (char c : array) {
      if (!Character.isLetterOrDigit(c)) {
        return false;
      }
    }
    return true;
  }

}
