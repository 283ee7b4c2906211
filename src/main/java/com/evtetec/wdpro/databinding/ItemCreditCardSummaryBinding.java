/*
 * Binds the item_credit_card_summary layout to typed view references, so callers can reach its
 * card, CVV, billing-address and phone-number views without repeated lookups. Callers either
 * inflate the layout through one of the two inflate overloads, both of which end in bind, or pass
 * an already-inflated view straight to bind. bind looks up each of the 27 child views by ID in a
 * fixed order and builds the instance through the private constructor only when every lookup
 * succeeds. The first missing ID aborts the whole bind with an exception that names it. The
 * instance holds nothing beyond these references, and getRoot hands back the layout's root
 * LinearLayout.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.view.input.AbstractFloatLabelInput;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionContentAwareTextField;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionInternationalPhoneNumberPicker;
import com.evtetec.wdpro.support.input.DisneyEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCreditCardSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept apart from the child fields because it is the view returned
   * by getRoot and attached by callers.
   */
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is final and is never null on an instance made by
   * bind, because bind throws before construction if any lookup fails, so callers can use these
   * fields without null checks.
   */
  public final TextView addressCityTextView;

  public final TextView addressComaSeparator;

  public final TextView addressCountryTextView;

  public final LinearLayout addressInvalidErrorLabel;

  public final TextView addressLine1TextView;

  public final TextView addressLine2TextView;

  public final TextView addressStateTextView;

  public final TextView addressZipTextView;

  public final TextView billingAddressLabelTextView;

  public final LinearLayout billingAddressLayout;

  public final AppCompatImageView cardImageHolder;

  public final LinearLayout cardSummaryInfo;

  public final DpayHyperionInternationalPhoneNumberPicker countryCodeInput;

  public final TextView cvvErrorMessage;

  public final AbstractFloatLabelInput cvvInputLabel;

  public final DisneyEditText cvvInputTxt;

  public final LinearLayout cvvLayout;

  public final LinearLayout expireCardErrorLabel;

  public final TextView expireTextView;

  public final TextView issuerTxtViewLabel;

  public final LinearLayout phoneNumberContainer;

  public final DpayHyperionContentAwareTextField phoneNumberInput;

  public final TextView phoneNumberInputErrorLabel;

  public final TextView tokenTxtView;

  public final TextView tokenTxtViewLabel;

  public final TextView tokenTxtViewPrefix;

  public final Button useDiffCreditCardButton;

  /**
   * Private, so bind is the only way to get an instance; it only stores the references it is given
   * and does no checking of its own.
   */
  private ItemCreditCardSummaryBinding(LinearLayout rootView,
      TextView addressCityTextView, TextView addressComaSeparator,
      TextView addressCountryTextView, LinearLayout addressInvalidErrorLabel,
      TextView addressLine1TextView, TextView addressLine2TextView,
      TextView addressStateTextView, TextView addressZipTextView,
      TextView billingAddressLabelTextView, LinearLayout billingAddressLayout,
      AppCompatImageView cardImageHolder, LinearLayout cardSummaryInfo,
      DpayHyperionInternationalPhoneNumberPicker countryCodeInput,
      TextView cvvErrorMessage, AbstractFloatLabelInput cvvInputLabel,
      DisneyEditText cvvInputTxt, LinearLayout cvvLayout,
      LinearLayout expireCardErrorLabel, TextView expireTextView,
      TextView issuerTxtViewLabel, LinearLayout phoneNumberContainer,
      DpayHyperionContentAwareTextField phoneNumberInput,
      TextView phoneNumberInputErrorLabel, TextView tokenTxtView,
      TextView tokenTxtViewLabel, TextView tokenTxtViewPrefix,
      Button useDiffCreditCardButton) {
    this.rootView = rootView;
    this.addressCityTextView = addressCityTextView;
    this.addressComaSeparator = addressComaSeparator;
    this.addressCountryTextView = addressCountryTextView;
    this.addressInvalidErrorLabel = addressInvalidErrorLabel;
    this.addressLine1TextView = addressLine1TextView;
    this.addressLine2TextView = addressLine2TextView;
    this.addressStateTextView = addressStateTextView;
    this.addressZipTextView = addressZipTextView;
    this.billingAddressLabelTextView = billingAddressLabelTextView;
    this.billingAddressLayout = billingAddressLayout;
    this.cardImageHolder = cardImageHolder;
    this.cardSummaryInfo = cardSummaryInfo;
    this.countryCodeInput = countryCodeInput;
    this.cvvErrorMessage = cvvErrorMessage;
    this.cvvInputLabel = cvvInputLabel;
    this.cvvInputTxt = cvvInputTxt;
    this.cvvLayout = cvvLayout;
    this.expireCardErrorLabel = expireCardErrorLabel;
    this.expireTextView = expireTextView;
    this.issuerTxtViewLabel = issuerTxtViewLabel;
    this.phoneNumberContainer = phoneNumberContainer;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneNumberInputErrorLabel = phoneNumberInputErrorLabel;
    this.tokenTxtView = tokenTxtView;
    this.tokenTxtViewLabel = tokenTxtViewLabel;
    this.tokenTxtViewPrefix = tokenTxtViewPrefix;
    this.useDiffCreditCardButton = useDiffCreditCardButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater applies no parent-derived layout parameters to the root
   * and the result stays detached until the caller adds it somewhere.
   */
  public static ItemCreditCardSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  public static ItemCreditCardSummaryBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout parameters that fit it, but
    // attachToRoot is always false. With true, LayoutInflater would return the parent rather than
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_credit_card_summary, parent, false);
    if (attachToParent) {
      // Attachment happens here instead of inside LayoutInflater, which appends the root as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of item_credit_card_summary, because it is cast to LinearLayout when
   * the instance is built, and each listed child must be present beneath it. For example, if the
   * layout lacked cvvLayout, every lookup before it would pass, id would hold R.id.cvvLayout at
   * the break, and the thrown message would name that resource.
   */
  public static ItemCreditCardSummaryBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Any break out of this block skips the constructor call and falls through to the exception,
    // so the success path returns from inside the block.
    missingId: {
      // Each step sets id before the lookup, so the order of these steps decides which ID is
      // reported when several views are missing: the first one in this sequence wins.
      id = R.id.addressCityTextView;
      TextView addressCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressCityTextView == null) {
        break missingId;
      }

      id = R.id.addressComaSeparator;
      TextView addressComaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (addressComaSeparator == null) {
        break missingId;
      }

      id = R.id.addressCountryTextView;
      TextView addressCountryTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressCountryTextView == null) {
        break missingId;
      }

      id = R.id.addressInvalidErrorLabel;
      LinearLayout addressInvalidErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressInvalidErrorLabel == null) {
        break missingId;
      }

      id = R.id.addressLine1TextView;
      TextView addressLine1TextView = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1TextView == null) {
        break missingId;
      }

      id = R.id.addressLine2TextView;
      TextView addressLine2TextView = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2TextView == null) {
        break missingId;
      }

      id = R.id.addressStateTextView;
      TextView addressStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressStateTextView == null) {
        break missingId;
      }

      id = R.id.addressZipTextView;
      TextView addressZipTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressZipTextView == null) {
        break missingId;
      }

      id = R.id.billingAddressLabelTextView;
      TextView billingAddressLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLabelTextView == null) {
        break missingId;
      }

      id = R.id.billingAddressLayout;
      LinearLayout billingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLayout == null) {
        break missingId;
      }

      id = R.id.cardImageHolder;
      AppCompatImageView cardImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardImageHolder == null) {
        break missingId;
      }

      id = R.id.cardSummaryInfo;
      LinearLayout cardSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardSummaryInfo == null) {
        break missingId;
      }

      id = R.id.countryCodeInput;
      DpayHyperionInternationalPhoneNumberPicker countryCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeInput == null) {
        break missingId;
      }

      id = R.id.cvvErrorMessage;
      TextView cvvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvvErrorMessage == null) {
        break missingId;
      }

      id = R.id.cvvInputLabel;
      AbstractFloatLabelInput cvvInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvvInputLabel == null) {
        break missingId;
      }

      id = R.id.cvvInputTxt;
      DisneyEditText cvvInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (cvvInputTxt == null) {
        break missingId;
      }

      id = R.id.cvvLayout;
      LinearLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.expireCardErrorLabel;
      LinearLayout expireCardErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (expireCardErrorLabel == null) {
        break missingId;
      }

      id = R.id.expireTextView;
      TextView expireTextView = ViewBindings.findChildViewById(rootView, id);
      if (expireTextView == null) {
        break missingId;
      }

      id = R.id.issuerTxtViewLabel;
      TextView issuerTxtViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (issuerTxtViewLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainer;
      LinearLayout phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberInput;
      DpayHyperionContentAwareTextField phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputErrorLabel;
      TextView phoneNumberInputErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputErrorLabel == null) {
        break missingId;
      }

      id = R.id.tokenTxtView;
      TextView tokenTxtView = ViewBindings.findChildViewById(rootView, id);
      if (tokenTxtView == null) {
        break missingId;
      }

      id = R.id.tokenTxtViewLabel;
      TextView tokenTxtViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tokenTxtViewLabel == null) {
        break missingId;
      }

      id = R.id.tokenTxtViewPrefix;
      TextView tokenTxtViewPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tokenTxtViewPrefix == null) {
        break missingId;
      }

      id = R.id.useDiffCreditCardButton;
      Button useDiffCreditCardButton = ViewBindings.findChildViewById(rootView, id);
      if (useDiffCreditCardButton == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null views; the cast of rootView fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ItemCreditCardSummaryBinding((LinearLayout) rootView, addressCityTextView,
          addressComaSeparator, addressCountryTextView, addressInvalidErrorLabel,
          addressLine1TextView, addressLine2TextView, addressStateTextView, addressZipTextView,
          billingAddressLabelTextView, billingAddressLayout, cardImageHolder, cardSummaryInfo,
          countryCodeInput, cvvErrorMessage, cvvInputLabel, cvvInputTxt, cvvLayout,
          expireCardErrorLabel, expireTextView, issuerTxtViewLabel, phoneNumberContainer,
          phoneNumberInput, phoneNumberInputErrorLabel, tokenTxtView, tokenTxtViewLabel,
          tokenTxtViewPrefix, useDiffCreditCardButton);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact ID,
    // not just its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller never holds a
    // half-bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
