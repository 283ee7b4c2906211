/*
 * Wraps numberpicker_dialog, a FrameLayout holding one NumberPicker. inflate builds the tree, and
 * bind resolves the picker by id or throws a NullPointerException naming number_picker.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class NumberpickerDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final NumberPicker numberPicker;

  private NumberpickerDialogBinding(FrameLayout rootView,
      NumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NumberpickerDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static NumberpickerDialogBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only sets layout params. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.numberpicker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NumberpickerDialogBinding bind(View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // The lookup runs before the FrameLayout cast, so a root without the picker reports the
      // missing id even if it is also the wrong type.
      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      return new NumberpickerDialogBinding((FrameLayout) rootView, numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
