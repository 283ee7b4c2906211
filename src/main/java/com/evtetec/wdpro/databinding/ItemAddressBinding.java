/*
 * Binds the item_address layout: a RelativeLayout root holding a container, two text lines, a
 * radio button and an image. Inflation hands the root to bind, which requires all five children.
 * bind returns a binding holding fixed references to them, or throws naming the first one missing.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;

public final class ItemAddressBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout addressContainer;

  public final TextView addressFirstLine;

  public final RadioButton addressRadioButton;

  public final TextView addressSecondLine;

  public final ImageView addressSelectEditCarrot;

  private ItemAddressBinding(RelativeLayout rootView,
      RelativeLayout addressContainer, TextView addressFirstLine,
      RadioButton addressRadioButton, TextView addressSecondLine,
      ImageView addressSelectEditCarrot) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressFirstLine = addressFirstLine;
    this.addressRadioButton = addressRadioButton;
    this.addressSecondLine = addressSecondLine;
    this.addressSelectEditCarrot = addressSelectEditCarrot;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAddressBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it while attachment waits for the
    // next step; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAddressBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in declaration order, addressContainer first and addressSelectEditCarrot last, so
      // the exception names whichever fails first.
      id = R.id.addressContainer;
      RelativeLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressFirstLine;
      TextView addressFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (addressFirstLine == null) {
        break missingId;
      }

      id = R.id.addressRadioButton;
      RadioButton addressRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (addressRadioButton == null) {
        break missingId;
      }

      id = R.id.addressSecondLine;
      TextView addressSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (addressSecondLine == null) {
        break missingId;
      }

      id = R.id.addressSelectEditCarrot;
      ImageView addressSelectEditCarrot = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectEditCarrot == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a RelativeLayout or
      // this throws ClassCastException.
      return new ItemAddressBinding((RelativeLayout) rootView, addressContainer, addressFirstLine,
          addressRadioButton, addressSecondLine, addressSelectEditCarrot);
    }
    // id still holds the id of the view that was missing, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
