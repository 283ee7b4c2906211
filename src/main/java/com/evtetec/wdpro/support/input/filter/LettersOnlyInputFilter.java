package com.evtetec.wdpro.support.input.filter;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Drops every typed character that {@link #isCharAllowed(char)} rejects (by default: anything but
 * letters and spaces), keeping the rest of the input.
 */
public class LettersOnlyInputFilter implements InputFilter {

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    boolean keepOriginal = true;
    StringBuilder sb = new StringBuilder(end - start);
    for (int i = start; i < end; i++) {
      char c = source.charAt(i);
      if (isCharAllowed(c)) {
        sb.append(c);
      } else {
        keepOriginal = false;
      }
    }
    if (keepOriginal) {
      // null tells the EditText to accept the original text as is
      return null;
    }
    if (source instanceof Spanned) {
      return new SpannableStringBuilder(sb);
    }
    return sb;
  }

  protected boolean isCharAllowed(char c) {
    return Character.isLetter(c) || Character.isSpaceChar(c);
  }
}
