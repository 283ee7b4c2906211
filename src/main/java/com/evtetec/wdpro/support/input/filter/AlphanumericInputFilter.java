package com.evtetec.wdpro.support.input.filter;

/**
 * Keeps letters, digits and spaces; drops every other typed character.
 */
public class AlphanumericInputFilter extends LettersOnlyInputFilter {

  @Override
  protected boolean isCharAllowed(char c) {
    return Character.isLetterOrDigit(c) || Character.isSpaceChar(c);
  }
}
