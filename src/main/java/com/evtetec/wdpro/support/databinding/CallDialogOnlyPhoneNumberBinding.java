/*
 * Connects the phone-number-only call dialog layout to a message TextView under a FrameLayout
 * root. inflate builds the tree from the layout resource and always passes the result to bind.
 * bind finds the message by id and returns the wrapped views, or throws NullPointerException
 * naming the id if the view is absent.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class CallDialogOnlyPhoneNumberBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Uses the same id name as the message view in CallDialogBinding, but is looked up only inside
   * this layout's own tree.
   */
  public final TextView telephonyDialogMessage;

  private CallDialogOnlyPhoneNumberBinding(FrameLayout rootView,
      TextView telephonyDialogMessage) {
    this.rootView = rootView;
    this.telephonyDialogMessage = telephonyDialogMessage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CallDialogOnlyPhoneNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CallDialogOnlyPhoneNumberBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent. Attaching is
    // done afterwards only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.call_dialog_only_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CallDialogOnlyPhoneNumberBinding bind(View rootView) {
    // One lookup, so a plain null check suffices; the exception names this id when the view is
    // absent.
    int id = R.id.telephony_dialog_message;
    TextView telephonyDialogMessage = ViewBindings.findChildViewById(rootView, id);
    if (telephonyDialogMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The FrameLayout cast runs after the lookup, so a missing message view is reported before any
    // wrong root type.
    return new CallDialogOnlyPhoneNumberBinding((FrameLayout) rootView, telephonyDialogMessage);
  }
}
