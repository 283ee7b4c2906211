/*
 * Binds the views of the fragment_add_edit_credit_compact layout to typed final fields, so callers
 * reach each view without their own id lookups. An instance comes from either inflate overload,
 * which inflates the layout and passes its root to bind, or from bind called on a view already
 * inflated from that layout. bind finds all twenty-nine child views by id before the private
 * constructor stores them, so an instance exists only when every view was found; otherwise bind
 * throws and names the first id it could not find. The fields are set once and never reassigned,
 * and getRoot hands back the top ScrollView.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.view.input.ShopDisneyContentAwareTextField;
import com.evtetec.wdpro.paymentsui.view.input.ShopDisneyFloatLabelTextField;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the class is final
 * and its only constructor is private, so every instance is created by bind.
 */
public final class FragmentAddEditCreditCompactBinding implements ViewBinding {
  /**
   * Each public field holds the view found under the root by the R.id of the same name; bind
   * null-checks every one before construction, so a binding never carries a null view.
   */
  public final LinearLayout addBillingAddressLayout;

  public final RelativeLayout addCreditCardInputLayout;

  public final LinearLayout addCreditCardLayout;

  public final LinearLayout addNewAddressButton;

  public final TextView addNewAddressText;

  public final ImageButton addressSlideRightButton;

  public final TextView billingButtonLineOne;

  public final TextView billingButtonLineTwo;

  public final ShopDisneyFloatLabelTextField cardHolderNameField;

  public final ImageView cardIssuerImage;

  public final TextView cardMergeErrorLabel;

  public final ShopDisneyContentAwareTextField creditCardNumberField;

  public final LinearLayout creditCardSaveToProfileLayout;

  public final CheckBox creditSaveCardToProfile;

  public final TextView creditSaveCardToProfileDisclaimer;

  public final TextView creditSaveCardToProfileHint;

  public final TextView creditSaveCardToProfileTnC;

  public final Button creditSavePaymentCard;

  public final ShopDisneyContentAwareTextField creditSecurityCodeField;

  public final LinearLayout displayBillingAddressLayout;

  public final ShopDisneyFloatLabelTextField expDateField;

  public final ImageView plusIcon;

  public final TextView removeCardButton;

  public final ImageView scanCardImage;

  public final TextView storedCardTandC;

  public final TextView storedCardTandcError;

  public final TextView walletDeletePrompt;

  public final TextView walletLimitPrompt;

  public final ImageView walletLogo;

  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ScrollView so callers need no cast.
   */
  private final ScrollView rootView;

  /**
   * Private so that only bind can build an instance, and only after its null checks; the arguments
   * come in the order the fields are declared and are stored as given.
   */
  private FragmentAddEditCreditCompactBinding(ScrollView rootView,
      LinearLayout addBillingAddressLayout,
      RelativeLayout addCreditCardInputLayout,
      LinearLayout addCreditCardLayout, LinearLayout addNewAddressButton,
      TextView addNewAddressText, ImageButton addressSlideRightButton,
      TextView billingButtonLineOne, TextView billingButtonLineTwo,
      ShopDisneyFloatLabelTextField cardHolderNameField,
      ImageView cardIssuerImage, TextView cardMergeErrorLabel,
      ShopDisneyContentAwareTextField creditCardNumberField,
      LinearLayout creditCardSaveToProfileLayout,
      CheckBox creditSaveCardToProfile,
      TextView creditSaveCardToProfileDisclaimer,
      TextView creditSaveCardToProfileHint,
      TextView creditSaveCardToProfileTnC, Button creditSavePaymentCard,
      ShopDisneyContentAwareTextField creditSecurityCodeField,
      LinearLayout displayBillingAddressLayout,
      ShopDisneyFloatLabelTextField expDateField, ImageView plusIcon,
      TextView removeCardButton, ImageView scanCardImage,
      TextView storedCardTandC, TextView storedCardTandcError,
      TextView walletDeletePrompt, TextView walletLimitPrompt,
      ImageView walletLogo) {
    this.rootView = rootView;
    this.addBillingAddressLayout = addBillingAddressLayout;
    this.addCreditCardInputLayout = addCreditCardInputLayout;
    this.addCreditCardLayout = addCreditCardLayout;
    this.addNewAddressButton = addNewAddressButton;
    this.addNewAddressText = addNewAddressText;
    this.addressSlideRightButton = addressSlideRightButton;
    this.billingButtonLineOne = billingButtonLineOne;
    this.billingButtonLineTwo = billingButtonLineTwo;
    this.cardHolderNameField = cardHolderNameField;
    this.cardIssuerImage = cardIssuerImage;
    this.cardMergeErrorLabel = cardMergeErrorLabel;
    this.creditCardNumberField = creditCardNumberField;
    this.creditCardSaveToProfileLayout = creditCardSaveToProfileLayout;
    this.creditSaveCardToProfile = creditSaveCardToProfile;
    this.creditSaveCardToProfileDisclaimer = creditSaveCardToProfileDisclaimer;
    this.creditSaveCardToProfileHint = creditSaveCardToProfileHint;
    this.creditSaveCardToProfileTnC = creditSaveCardToProfileTnC;
    this.creditSavePaymentCard = creditSavePaymentCard;
    this.creditSecurityCodeField = creditSecurityCodeField;
    this.displayBillingAddressLayout = displayBillingAddressLayout;
    this.expDateField = expDateField;
    this.plusIcon = plusIcon;
    this.removeCardButton = removeCardButton;
    this.scanCardImage = scanCardImage;
    this.storedCardTandC = storedCardTandC;
    this.storedCardTandcError = storedCardTandcError;
    this.walletDeletePrompt = walletDeletePrompt;
    this.walletLimitPrompt = walletLimitPrompt;
    this.walletLogo = walletLogo;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching; with no parent the
   * inflater builds no layout params for the root, and the caller must add the root to a container
   * for it to be shown.
   */
  public static FragmentAddEditCreditCompactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the root through
   * addView; when it is false, parent may be null and only informs inflation.
   */
  public static FragmentAddEditCreditCompactBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants attaching: with a parent present the inflater still
    // builds layout params from it, and returning the layout root instead of the parent is what
    // lets bind receive the ScrollView.
    View root = inflater.inflate(R.layout.fragment_add_edit_credit_compact, parent, false);
    // Attaching before bind does not change the lookups, because bind searches only beneath root.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind, so inflate fails the same way bind does on a layout that
    // lacks a required view.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ScrollView whose descendants carry all twenty-nine ids.
   * findChildViewById searches only the children of rootView and their subtrees, so an id set on
   * rootView itself is not found, and a rootView that is not a ViewGroup makes the first lookup
   * return null.
   */
  public static FragmentAddEditCreditCompactBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // id is declared outside the labeled block so that its last assigned value survives the break;
    // the block never falls through its end, because its last statement returns.
    missingId: {
      id = R.id.addBillingAddressLayout;
      // findChildViewById walks rootView's children in order and returns the first match, typed by
      // the variable it is assigned to.
      LinearLayout addBillingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBillingAddressLayout == null) {
        break missingId;
      }

      // Example: if addBillingAddressLayout is found but addCreditCardInputLayout is not, this
      // break fires with id equal to R.id.addCreditCardInputLayout, and no later view, such as
      // walletLogo, is looked up.
      id = R.id.addCreditCardInputLayout;
      RelativeLayout addCreditCardInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardInputLayout == null) {
        break missingId;
      }

      id = R.id.addCreditCardLayout;
      LinearLayout addCreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardLayout == null) {
        break missingId;
      }

      id = R.id.addNewAddressButton;
      LinearLayout addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButton == null) {
        break missingId;
      }

      id = R.id.addNewAddressText;
      TextView addNewAddressText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressText == null) {
        break missingId;
      }

      id = R.id.addressSlideRightButton;
      ImageButton addressSlideRightButton = ViewBindings.findChildViewById(rootView, id);
      if (addressSlideRightButton == null) {
        break missingId;
      }

      id = R.id.billingButtonLineOne;
      TextView billingButtonLineOne = ViewBindings.findChildViewById(rootView, id);
      if (billingButtonLineOne == null) {
        break missingId;
      }

      id = R.id.billingButtonLineTwo;
      TextView billingButtonLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (billingButtonLineTwo == null) {
        break missingId;
      }

      id = R.id.cardHolderNameField;
      // The returned view is cast to the declared type at this assignment, so a view of another
      // class under this id makes bind throw ClassCastException instead of the missing-view error;
      // the same holds for the other field types from the paymentsui.view.input package.
      ShopDisneyFloatLabelTextField cardHolderNameField = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameField == null) {
        break missingId;
      }

      id = R.id.cardIssuerImage;
      ImageView cardIssuerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardIssuerImage == null) {
        break missingId;
      }

      id = R.id.cardMergeErrorLabel;
      TextView cardMergeErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardMergeErrorLabel == null) {
        break missingId;
      }

      id = R.id.creditCardNumberField;
      ShopDisneyContentAwareTextField creditCardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberField == null) {
        break missingId;
      }

      id = R.id.creditCardSaveToProfileLayout;
      LinearLayout creditCardSaveToProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSaveToProfileLayout == null) {
        break missingId;
      }

      id = R.id.creditSaveCardToProfile;
      CheckBox creditSaveCardToProfile = ViewBindings.findChildViewById(rootView, id);
      if (creditSaveCardToProfile == null) {
        break missingId;
      }

      id = R.id.creditSaveCardToProfileDisclaimer;
      TextView creditSaveCardToProfileDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (creditSaveCardToProfileDisclaimer == null) {
        break missingId;
      }

      id = R.id.creditSaveCardToProfileHint;
      TextView creditSaveCardToProfileHint = ViewBindings.findChildViewById(rootView, id);
      if (creditSaveCardToProfileHint == null) {
        break missingId;
      }

      id = R.id.creditSaveCardToProfileTnC;
      TextView creditSaveCardToProfileTnC = ViewBindings.findChildViewById(rootView, id);
      if (creditSaveCardToProfileTnC == null) {
        break missingId;
      }

      id = R.id.creditSavePaymentCard;
      Button creditSavePaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (creditSavePaymentCard == null) {
        break missingId;
      }

      id = R.id.creditSecurityCodeField;
      ShopDisneyContentAwareTextField creditSecurityCodeField = ViewBindings.findChildViewById(rootView, id);
      if (creditSecurityCodeField == null) {
        break missingId;
      }

      id = R.id.displayBillingAddressLayout;
      LinearLayout displayBillingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayBillingAddressLayout == null) {
        break missingId;
      }

      id = R.id.expDateField;
      ShopDisneyFloatLabelTextField expDateField = ViewBindings.findChildViewById(rootView, id);
      if (expDateField == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.removeCardButton;
      TextView removeCardButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCardButton == null) {
        break missingId;
      }

      id = R.id.scanCardImage;
      ImageView scanCardImage = ViewBindings.findChildViewById(rootView, id);
      if (scanCardImage == null) {
        break missingId;
      }

      id = R.id.storedCardTandC;
      TextView storedCardTandC = ViewBindings.findChildViewById(rootView, id);
      if (storedCardTandC == null) {
        break missingId;
      }

      id = R.id.storedCardTandcError;
      TextView storedCardTandcError = ViewBindings.findChildViewById(rootView, id);
      if (storedCardTandcError == null) {
        break missingId;
      }

      id = R.id.walletDeletePrompt;
      TextView walletDeletePrompt = ViewBindings.findChildViewById(rootView, id);
      if (walletDeletePrompt == null) {
        break missingId;
      }

      id = R.id.walletLimitPrompt;
      TextView walletLimitPrompt = ViewBindings.findChildViewById(rootView, id);
      if (walletLimitPrompt == null) {
        break missingId;
      }

      // Last lookup: if walletLogo alone is missing, all twenty-eight earlier lookups succeed
      // before this break.
      id = R.id.walletLogo;
      ImageView walletLogo = ViewBindings.findChildViewById(rootView, id);
      if (walletLogo == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the cast throws ClassCastException if
      // rootView is some other kind of ViewGroup, which is why bind expects the layout's own root.
      return new FragmentAddEditCreditCompactBinding((ScrollView) rootView, addBillingAddressLayout,
          addCreditCardInputLayout, addCreditCardLayout, addNewAddressButton, addNewAddressText,
          addressSlideRightButton, billingButtonLineOne, billingButtonLineTwo, cardHolderNameField,
          cardIssuerImage, cardMergeErrorLabel, creditCardNumberField,
          creditCardSaveToProfileLayout, creditSaveCardToProfile, creditSaveCardToProfileDisclaimer,
          creditSaveCardToProfileHint, creditSaveCardToProfileTnC, creditSavePaymentCard,
          creditSecurityCodeField, displayBillingAddressLayout, expDateField, plusIcon,
          removeCardButton, scanCardImage, storedCardTandC, storedCardTandcError,
          walletDeletePrompt, walletLimitPrompt, walletLogo);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with concat to that name, ending for example in
    // id/plusIcon when plusIcon is absent; it is raised as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
