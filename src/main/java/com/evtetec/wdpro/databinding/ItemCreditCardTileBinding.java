/*
 * Binds the item_credit_card_tile layout to typed view references for a card tile, covering its
 * holder name, issuer title, token text, applied amount, error area and slide button. Both inflate
 * overloads inflate the layout and pass its root to bind, which looks up 13 child views by ID and
 * uses the root itself as the tile layout. The instance is built only when every lookup succeeds;
 * the first missing ID raises an exception that names it. getRoot and creditCardTileLayout refer
 * to the same LinearLayout.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evtetec.wdpro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCreditCardTileBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView appliedAmount;

  public final TextView backupPaymentLabel;

  public final TextView cardHolderNmTxtView;

  public final AppCompatImageView cardImageHolder;

  public final LinearLayout cardTileErrorLayout;

  public final TextView cardTileErrorText;

  public final TextView creditCardIssuerTitle;

  public final ImageButton creditCardSlideRightButton;

  /**
   * Holds the same object as rootView, assigned from the root in bind rather than found by an ID
   * lookup.
   */
  public final LinearLayout creditCardTileLayout;

  public final LinearLayout creditDisplayOuterLayout;

  /**
   * Typed as a plain View, so it needs no particular widget class in the layout.
   */
  public final View separatorLine;

  public final TextView tokenTxtView;

  public final TextView tokenTxtViewPrefix;

  public final TextView valueLabelTextView;

  private ItemCreditCardTileBinding(LinearLayout rootView,
      TextView appliedAmount, TextView backupPaymentLabel,
      TextView cardHolderNmTxtView, AppCompatImageView cardImageHolder,
      LinearLayout cardTileErrorLayout, TextView cardTileErrorText,
      TextView creditCardIssuerTitle, ImageButton creditCardSlideRightButton,
      LinearLayout creditCardTileLayout, LinearLayout creditDisplayOuterLayout,
      View separatorLine, TextView tokenTxtView,
      TextView tokenTxtViewPrefix, TextView valueLabelTextView) {
    this.rootView = rootView;
    this.appliedAmount = appliedAmount;
    this.backupPaymentLabel = backupPaymentLabel;
    this.cardHolderNmTxtView = cardHolderNmTxtView;
    this.cardImageHolder = cardImageHolder;
    this.cardTileErrorLayout = cardTileErrorLayout;
    this.cardTileErrorText = cardTileErrorText;
    this.creditCardIssuerTitle = creditCardIssuerTitle;
    this.creditCardSlideRightButton = creditCardSlideRightButton;
    this.creditCardTileLayout = creditCardTileLayout;
    this.creditDisplayOuterLayout = creditDisplayOuterLayout;
    this.separatorLine = separatorLine;
    this.tokenTxtView = tokenTxtView;
    this.tokenTxtViewPrefix = tokenTxtViewPrefix;
    this.valueLabelTextView = valueLabelTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCreditCardTileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added to it with
   * addView.
   */
  public static ItemCreditCardTileBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this call returns the inflated root, not the parent; the
    // parent is still passed so layout parameters are built for it.
    View root = inflater.inflate(R.layout.item_credit_card_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the tile's LinearLayout root, because it is cast twice below. If, say,
   * separatorLine were absent, id would hold R.id.separatorLine at the break and the message would
   * name that ID.
   */
  public static ItemCreditCardTileBinding bind(View rootView) {
    int id;
    // Every null lookup breaks out of this block to the exception below; id is set before each
    // lookup, so it names the first missing view in this order.
    missingId: {
      id = R.id.appliedAmount;
      TextView appliedAmount = ViewBindings.findChildViewById(rootView, id);
      if (appliedAmount == null) {
        break missingId;
      }

      id = R.id.backupPaymentLabel;
      TextView backupPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (backupPaymentLabel == null) {
        break missingId;
      }

      id = R.id.cardHolderNmTxtView;
      TextView cardHolderNmTxtView = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNmTxtView == null) {
        break missingId;
      }

      id = R.id.cardImageHolder;
      AppCompatImageView cardImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardImageHolder == null) {
        break missingId;
      }

      id = R.id.cardTileErrorLayout;
      LinearLayout cardTileErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTileErrorLayout == null) {
        break missingId;
      }

      id = R.id.cardTileErrorText;
      TextView cardTileErrorText = ViewBindings.findChildViewById(rootView, id);
      if (cardTileErrorText == null) {
        break missingId;
      }

      id = R.id.creditCardIssuerTitle;
      TextView creditCardIssuerTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardIssuerTitle == null) {
        break missingId;
      }

      id = R.id.creditCardSlideRightButton;
      ImageButton creditCardSlideRightButton = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSlideRightButton == null) {
        break missingId;
      }

      // The root view itself is the tile layout.
      LinearLayout creditCardTileLayout = (LinearLayout) rootView;

      id = R.id.creditDisplayOuterLayout;
      LinearLayout creditDisplayOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditDisplayOuterLayout == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tokenTxtView;
      TextView tokenTxtView = ViewBindings.findChildViewById(rootView, id);
      if (tokenTxtView == null) {
        break missingId;
      }

      id = R.id.tokenTxtViewPrefix;
      TextView tokenTxtViewPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tokenTxtViewPrefix == null) {
        break missingId;
      }

      id = R.id.valueLabelTextView;
      TextView valueLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueLabelTextView == null) {
        break missingId;
      }

      // creditCardTileLayout and the first argument are the same cast of rootView, so both the
      // root and that field point to one view.
      return new ItemCreditCardTileBinding((LinearLayout) rootView, appliedAmount,
          backupPaymentLabel, cardHolderNmTxtView, cardImageHolder, cardTileErrorLayout,
          cardTileErrorText, creditCardIssuerTitle, creditCardSlideRightButton, creditCardTileLayout,
          creditDisplayOuterLayout, separatorLine, tokenTxtView, tokenTxtViewPrefix,
          valueLabelTextView);
    }
    // Builds the message from the full resource name of the ID still held in id, so the failing
    // view can be told apart by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
