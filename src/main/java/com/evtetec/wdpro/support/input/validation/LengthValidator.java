package com.evtetec.wdpro.support.input.validation;

/**
 * A LengthValidator validate if the validated string meet specific length
 *
 */
public class LengthValidator extends AbstractValidator {

  public LengthValidator(int length) {
    this.length = length;
  }

  private int length;

  @Override
  public boolean validate(String currentValue) {
    boolean lengthCorrect = false;
    // Only an exact length passes, counted in UTF-16 chars. A null value throws.
    if (currentValue.length() == length) {
      lengthCorrect = true;
    }
    return lengthCorrect;
  }

}
