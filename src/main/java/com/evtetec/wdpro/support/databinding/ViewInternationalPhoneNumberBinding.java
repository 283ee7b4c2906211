/*
 * Binds the international phone number form: a LinearLayout root with separate home and mobile
 * groups, each made of a LinearLayout container, a FloatLabelTextField and an
 * InternationalPhoneNumberPicker, plus a TextView title. The inflate overloads feed the new tree
 * into bind, which resolves the seven children in a fixed order (containers, title, text fields,
 * pickers) and builds the binding only when all exist. Callers get one reference per view, so home
 * and mobile inputs are reached independently without further lookups.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.international_phone_numbers.InternationalPhoneNumberPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInternationalPhoneNumberBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Home and mobile parts come in matching triples of container, text field and picker, and bind
   * requires all six.
   */
  public final LinearLayout containerHomePhoneNumber;

  public final LinearLayout containerMobilePhoneNumber;

  public final TextView dslPhoneNumbersTitle;

  public final FloatLabelTextField fltfHomePhoneNumber;

  public final FloatLabelTextField fltfMobilePhoneNumber;

  public final InternationalPhoneNumberPicker pickerHomePhoneNumber;

  public final InternationalPhoneNumberPicker pickerMobilePhoneNumber;

  private ViewInternationalPhoneNumberBinding(LinearLayout rootView,
      LinearLayout containerHomePhoneNumber,
      LinearLayout containerMobilePhoneNumber,
      TextView dslPhoneNumbersTitle, FloatLabelTextField fltfHomePhoneNumber,
      FloatLabelTextField fltfMobilePhoneNumber,
      InternationalPhoneNumberPicker pickerHomePhoneNumber,
      InternationalPhoneNumberPicker pickerMobilePhoneNumber) {
    this.rootView = rootView;
    this.containerHomePhoneNumber = containerHomePhoneNumber;
    this.containerMobilePhoneNumber = containerMobilePhoneNumber;
    this.dslPhoneNumbersTitle = dslPhoneNumbersTitle;
    this.fltfHomePhoneNumber = fltfHomePhoneNumber;
    this.fltfMobilePhoneNumber = fltfMobilePhoneNumber;
    this.pickerHomePhoneNumber = pickerHomePhoneNumber;
    this.pickerMobilePhoneNumber = pickerMobilePhoneNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params from the XML root are not applied until the caller
   * adds the view with its own.
   */
  public static ViewInternationalPhoneNumberBinding inflate(
      LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ViewInternationalPhoneNumberBinding inflate(
      LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; the view is added to it below when attachToParent is
    // true.
    View root = layoutInflater.inflate(R.layout.view_international_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewInternationalPhoneNumberBinding bind(View rootView) {
    int id;
    // A break from any check below leaves id at the failed lookup; later checks are skipped, so
    // only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.container_home_phone_number;
      LinearLayout containerHomePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerHomePhoneNumber == null) {
        break missingId;
      }

      id = R.id.container_mobile_phone_number;
      LinearLayout containerMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.dsl_phone_numbers_title;
      TextView dslPhoneNumbersTitle = ViewBindings.findChildViewById(rootView, id);
      if (dslPhoneNumbersTitle == null) {
        break missingId;
      }

      id = R.id.fltf_home_phone_number;
      FloatLabelTextField fltfHomePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (fltfHomePhoneNumber == null) {
        break missingId;
      }

      id = R.id.fltf_mobile_phone_number;
      FloatLabelTextField fltfMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (fltfMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.picker_home_phone_number;
      // Picker lookups rely on the generic return type; a view of another class at this id would
      // fail with ClassCastException, not the missing-view error.
      InternationalPhoneNumberPicker pickerHomePhoneNumber =
          ViewBindings.findChildViewById(rootView, id);
      if (pickerHomePhoneNumber == null) {
        break missingId;
      }

      id = R.id.picker_mobile_phone_number;
      InternationalPhoneNumberPicker pickerMobilePhoneNumber =
          ViewBindings.findChildViewById(rootView, id);
      if (pickerMobilePhoneNumber == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires the layout root to be
      // a LinearLayout.
      return new ViewInternationalPhoneNumberBinding((LinearLayout) rootView,
          containerHomePhoneNumber, containerMobilePhoneNumber, dslPhoneNumbersTitle,
          fltfHomePhoneNumber, fltfMobilePhoneNumber, pickerHomePhoneNumber,
          pickerMobilePhoneNumber);
    }
    // Example: if both pickers were missing, id would hold R.id.picker_home_phone_number, since
    // the home check runs first and breaks before the mobile one is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
