/*
 * Binds the stepper number picker layout: a RelativeLayout root containing a TextSwitcher, a
 * display TextView and minus and plus Buttons. Either inflate overload ends in bind, which finds
 * the four children by id in that order and throws on the first missing one. Only bind reaches the
 * private constructor, so a built binding always has four non-null child references.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StepperNumberPickerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as a TextSwitcher, so the layout element with this id must be one for the cast in bind
   * to succeed.
   */
  public final TextSwitcher contentTextView;

  public final TextView displayText;

  public final Button minusButton;

  public final Button plusButton;

  public static StepperNumberPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StepperNumberPickerBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters without attaching. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stepper_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private StepperNumberPickerBinding(RelativeLayout rootView,
      TextSwitcher contentTextView, TextView displayText,
      Button minusButton, Button plusButton) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.displayText = displayText;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  public static StepperNumberPickerBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are assigned just before each search, so the break reports the first view not found. For
    // example, if minus_button and plus_button are both absent, only minus_button is named.
    missingId: {
      id = R.id.content_text_view;
      TextSwitcher contentTextView = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.display_text;
      TextView displayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.minus_button;
      // The found view is cast to Button. A view with this id that is neither a Button nor a
      // subclass of it throws ClassCastException.
      Button minusButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      Button plusButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new StepperNumberPickerBinding((RelativeLayout) rootView, contentTextView,
          displayText, minusButton, plusButton);
    }
    // Turns the recorded id into package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
