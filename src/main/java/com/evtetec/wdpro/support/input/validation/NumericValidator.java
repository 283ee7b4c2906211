package com.evtetec.wdpro.support.input.validation;

import android.text.TextUtils;

/**
 * A NumericValidator validate if the entered string contains only digits
 *
 *
 */
public class NumericValidator extends AbstractValidator {

  @Override
  public boolean validate(String currentValue) {
    // An empty string counts as digits only and passes. A null value throws.
    return TextUtils.isDigitsOnly(currentValue);
  }

}
