/*
 * An AppCompatEditText whose three constructors pass straight to the parent, so it works from code
 * and from layouts.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text input used inside the app's input fields.
 */
public class DisneyEditText extends AppCompatEditText {

  public DisneyEditText(Context context) {
    super(context);
  }

  public DisneyEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DisneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
