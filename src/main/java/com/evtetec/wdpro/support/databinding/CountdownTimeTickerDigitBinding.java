/*
 * Binds the countdown_time_ticker_digit layout with the same two ids as
 * CountdownDateTickerDigitBinding, emoji_icon and position_in_line_digit, under a FrameLayout
 * root. inflate creates the tree, and bind either returns a binding holding the root and both
 * children or throws a NullPointerException naming the first id it could not find.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class CountdownTimeTickerDigitBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView emojiIcon;

  public final TextView positionInLineDigit;

  private CountdownTimeTickerDigitBinding(FrameLayout rootView,
      ImageView emojiIcon, TextView positionInLineDigit) {
    this.rootView = rootView;
    this.emojiIcon = emojiIcon;
    this.positionInLineDigit = positionInLineDigit;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the new root is neither attached nor given layout params from a
   * parent.
   */
  public static CountdownTimeTickerDigitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at addView with a NullPointerException.
   */
  public static CountdownTimeTickerDigitBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.countdown_time_ticker_digit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is fixed, emoji_icon then position_in_line_digit; only the first absent one
   * reaches the error message.
   */
  public static CountdownTimeTickerDigitBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emoji_icon;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.position_in_line_digit;
      TextView positionInLineDigit = ViewBindings.findChildViewById(rootView, id);
      if (positionInLineDigit == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout passes both lookups and then throws
      // ClassCastException at this cast.
      return new CountdownTimeTickerDigitBinding((FrameLayout) rootView, emojiIcon, positionInLineDigit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
