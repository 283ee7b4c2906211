/*
 * Connects the call dialog layout to its single message TextView under a FrameLayout root. inflate
 * builds the tree from the layout resource and passes its root to bind. bind finds the message
 * view by id and wraps it with the root, or throws NullPointerException naming the id if it is
 * absent.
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

public final class CallDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts rootView to FrameLayout, so the layout's top element must be a
   * FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextView telephonyDialogMessage;

  private CallDialogBinding(FrameLayout rootView,
      TextView telephonyDialogMessage) {
    this.rootView = rootView;
    this.telephonyDialogMessage = telephonyDialogMessage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CallDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CallDialogBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CallDialogBinding bind(View rootView) {
    // With a single required view, a plain if replaces the labeled block used by bindings with
    // several lookups.
    int id = R.id.telephony_dialog_message;
    TextView telephonyDialogMessage = ViewBindings.findChildViewById(rootView, id);
    if (telephonyDialogMessage == null) {
      // Reports the id by its full resource name, such as package:id/entry, instead of the raw
      // integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CallDialogBinding((FrameLayout) rootView, telephonyDialogMessage);
  }
}
