/*
 * Binds the item_card_line layout: a LinearLayout root with card details, an applied amount, CVV
 * entry and error texts. Inflation routes the root through bind, which requires thirteen children
 * and treats two, cardTileAddressErrorLayout and cardTileErrorText, as optional. All fifteen
 * public view references are then fixed in the binding. The optional ones may stay null for the
 * life of the binding, so code using them must check first.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;

public final class ItemCardLineBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView appliedAmount;

  public final LinearLayout appliedAmountContainer;

  public final TextView backupPaymentLabel;

  public final TextView cardHolderName;

  public final AppCompatImageView cardImageHolder;

  /**
   * Null whenever the inflated tree has no view with this id; bind accepts that case instead of
   * throwing.
   */
  @Nullable
  public final LinearLayout cardTileAddressErrorLayout;

  /**
   * Same rule as cardTileAddressErrorLayout: this may be null, so check before use.
   */
  @Nullable
  public final TextView cardTileErrorText;

  public final TextView creditCardIssuerTitle;

  public final RelativeLayout creditCardItemContainer;

  public final TextView cvvErrorMessage;

  public final EditText cvvInput;

  public final LinearLayout cvvInputContainer;

  public final TextView tokenTxtView;

  public final TextView valueLabelTextView;

  public final TextView visaTokenTxtView;

  private ItemCardLineBinding(LinearLayout rootView, TextView appliedAmount,
      LinearLayout appliedAmountContainer, TextView backupPaymentLabel,
      TextView cardHolderName, AppCompatImageView cardImageHolder,
      @Nullable LinearLayout cardTileAddressErrorLayout, @Nullable TextView cardTileErrorText,
      TextView creditCardIssuerTitle, RelativeLayout creditCardItemContainer,
      TextView cvvErrorMessage, EditText cvvInput,
      LinearLayout cvvInputContainer, TextView tokenTxtView,
      TextView valueLabelTextView, TextView visaTokenTxtView) {
    this.rootView = rootView;
    this.appliedAmount = appliedAmount;
    this.appliedAmountContainer = appliedAmountContainer;
    this.backupPaymentLabel = backupPaymentLabel;
    this.cardHolderName = cardHolderName;
    this.cardImageHolder = cardImageHolder;
    this.cardTileAddressErrorLayout = cardTileAddressErrorLayout;
    this.cardTileErrorText = cardTileErrorText;
    this.creditCardIssuerTitle = creditCardIssuerTitle;
    this.creditCardItemContainer = creditCardItemContainer;
    this.cvvErrorMessage = cvvErrorMessage;
    this.cvvInput = cvvInput;
    this.cvvInputContainer = cvvInputContainer;
    this.tokenTxtView = tokenTxtView;
    this.valueLabelTextView = valueLabelTextView;
    this.visaTokenTxtView = visaTokenTxtView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCardLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCardLineBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params; attaching, if asked, is
    // done once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardLineBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Required lookups run in this order and each sets id first, so the error names the first
      // absent view; for example, with both cvvInput and tokenTxtView missing, only cvvInput is
      // reported.
      id = R.id.appliedAmount;
      TextView appliedAmount = ViewBindings.findChildViewById(rootView, id);
      if (appliedAmount == null) {
        break missingId;
      }

      id = R.id.appliedAmountContainer;
      LinearLayout appliedAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (appliedAmountContainer == null) {
        break missingId;
      }

      id = R.id.backupPaymentLabel;
      TextView backupPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (backupPaymentLabel == null) {
        break missingId;
      }

      id = R.id.cardHolderName;
      TextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.cardImageHolder;
      AppCompatImageView cardImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardImageHolder == null) {
        break missingId;
      }

      // Optional lookup: the id is passed directly instead of through id, and the result is not
      // checked. Its absence never triggers the error and never changes the id that would be
      // reported.
      LinearLayout cardTileAddressErrorLayout = ViewBindings.findChildViewById(rootView, R.id.cardTileAddressErrorLayout);

      TextView cardTileErrorText = ViewBindings.findChildViewById(rootView, R.id.cardTileErrorText);

      id = R.id.creditCardIssuerTitle;
      TextView creditCardIssuerTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardIssuerTitle == null) {
        break missingId;
      }

      id = R.id.creditCardItemContainer;
      RelativeLayout creditCardItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditCardItemContainer == null) {
        break missingId;
      }

      id = R.id.cvvErrorMessage;
      TextView cvvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvvErrorMessage == null) {
        break missingId;
      }

      id = R.id.cvvInput;
      EditText cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = R.id.cvvInputContainer;
      LinearLayout cvvInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvvInputContainer == null) {
        break missingId;
      }

      id = R.id.tokenTxtView;
      TextView tokenTxtView = ViewBindings.findChildViewById(rootView, id);
      if (tokenTxtView == null) {
        break missingId;
      }

      id = R.id.valueLabelTextView;
      TextView valueLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueLabelTextView == null) {
        break missingId;
      }

      id = R.id.visaTokenTxtView;
      TextView visaTokenTxtView = ViewBindings.findChildViewById(rootView, id);
      if (visaTokenTxtView == null) {
        break missingId;
      }

      // Reached only when all thirteen required views exist; the root is cast, so a top element
      // other than LinearLayout throws ClassCastException here even after every lookup passed.
      return new ItemCardLineBinding((LinearLayout) rootView, appliedAmount, appliedAmountContainer,
          backupPaymentLabel, cardHolderName, cardImageHolder, cardTileAddressErrorLayout,
          cardTileErrorText, creditCardIssuerTitle, creditCardItemContainer, cvvErrorMessage, cvvInput,
          cvvInputContainer, tokenTxtView, valueLabelTextView, visaTokenTxtView);
    }
    // Turns the last id set before the break into its resource name for the message; an optional
    // view is never the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
