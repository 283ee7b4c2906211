/*
 * Binds the add/edit credit card layout to typed view references, so callers reach each child view
 * through a field instead of looking it up by id. The inflate methods load the layout resource and
 * hand its root to bind. bind looks up the id of each public field beneath that root, stops at the
 * first id that finds no view, and throws a NullPointerException naming that id. When every lookup
 * succeeds, bind passes the views to the private constructor, which stores them in final fields.
 * getRoot returns the ScrollView the whole binding was built from.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionCheckBox;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionContentAwareTextField;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionInternationalPhoneNumberPicker;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionPickerTextField;

/**
 * Instances can only come from inflate or bind, because the constructor is private. All views are
 * therefore looked up once, when the binding is built, and the fields never change afterwards.
 * Each field refers to a view inside the tree returned by getRoot, so it is usable only as long as
 * that tree is.
 */
public final class FragmentAddEditCreditCardBinding implements ViewBinding {
  public final ImageView amxCardIconView;

  public final TextView cardHolderNameErrorLabel;

  /**
   * Declared as a project view class rather than a platform widget. If the layout put a view of a
   * different class under this id, the typed assignment in bind would fail with a
   * ClassCastException, not with the NullPointerException used for ids that find no view.
   */
  public final DpayHyperionContentAwareTextField cardHolderNameField;

  /**
   * A LinearLayout reference; changing this element's tag in the layout requires changing the
   * declared type here, in the constructor and in bind together.
   */
  public final LinearLayout cardLogoLayout;

  public final TextView cardMergeErrorLabel;

  public final ImageView chnaUnPyCardIconView;

  public final TextView creditAddressLineOneErrorLabel;

  public final DpayHyperionContentAwareTextField creditAddressLineOneField;

  public final TextView creditAddressLineTwoErrorLabel;

  public final DpayHyperionContentAwareTextField creditAddressLineTwoField;

  public final TextView creditAddressSectionLabel;

  public final TextView creditCardNumberErrorLabel;

  public final DpayHyperionContentAwareTextField creditCardNumberField;

  public final TextView creditCardUsage;

  public final TextView creditCardUsageExtra;

  public final TextView creditCityErrorLabel;

  public final DpayHyperionContentAwareTextField creditCityField;

  public final LinearLayout creditContainerHomePhoneNumber;

  /**
   * Typed as the phone-number picker class. It is kept separate from creditCountryPickerField
   * below, which uses the picker text field class.
   */
  public final DpayHyperionInternationalPhoneNumberPicker creditCountryCodePicker;

  public final TextView creditCountryErrorLabel;

  public final DpayHyperionPickerTextField creditCountryPickerField;

  public final TextView creditPhoneNumberErrorLabel;

  public final DpayHyperionContentAwareTextField creditPhoneNumberField;

  public final TextView creditPostalCodeErrorLabel;

  public final DpayHyperionContentAwareTextField creditPostalCodeField;

  public final DpayHyperionCheckBox creditSaveCardToProfile;

  public final TextView creditSaveCardToProfileDisclaimer;

  public final TextView creditSaveCardToProfileHint;

  public final TextView creditSaveCardToProfileTnC;

  /**
   * Typed as Button, while removeCardButton further down is only a TextView. Code that needs
   * Button-specific behaviour must use this field, not that one.
   */
  public final Button creditSavePaymentCard;

  public final TextView creditSecurityCodeErrorLabel;

  public final DpayHyperionContentAwareTextField creditSecurityCodeField;

  public final TextView creditStateErrorLabel;

  public final DpayHyperionContentAwareTextField creditStateField;

  public final DpayHyperionPickerTextField creditStatePickerField;

  public final LinearLayout cvvCardImage;

  public final ImageView dinersCardIconView;

  public final ImageView disVisaCardIconView;

  public final ImageView discoverCardIconView;

  public final TextView expDateErrorLabel;

  public final DpayHyperionContentAwareTextField expDateField;

  public final ImageView jpCtyBnkCardIconView;

  public final ImageView masCardIconView;

  /**
   * Declared as a TextView despite its name, so only TextView and View members are available on
   * it. Click listeners still work, since they belong to View.
   */
  public final TextView removeCardButton;

  public final TextView requiredHint;

  public final LinearLayout saveToProfileLayout;

  public final LinearLayout scanCardImage;

  public final ImageView visaCardIconView;

  public final TextView walletDeletePrompt;

  public final TextView walletLimitPrompt;

  public final ImageView walletLogo;

  /**
   * Private and typed as ScrollView, because bind casts the root it receives to ScrollView before
   * passing it here. Callers reach it only through getRoot.
   */
  private final ScrollView rootView;

  /**
   * Arguments are matched by position, not by name. Many share a type, for example the various
   * TextView labels, so swapping two of them in the call from bind would still compile but would
   * store each view in the wrong field. The parameter order must stay identical to the argument
   * order in bind.
   */
  private FragmentAddEditCreditCardBinding(ScrollView rootView, ImageView amxCardIconView,
      TextView cardHolderNameErrorLabel, DpayHyperionContentAwareTextField cardHolderNameField,
      LinearLayout cardLogoLayout, TextView cardMergeErrorLabel, ImageView chnaUnPyCardIconView,
      TextView creditAddressLineOneErrorLabel,
      DpayHyperionContentAwareTextField creditAddressLineOneField,
      TextView creditAddressLineTwoErrorLabel,
      DpayHyperionContentAwareTextField creditAddressLineTwoField,
      TextView creditAddressSectionLabel, TextView creditCardNumberErrorLabel,
      DpayHyperionContentAwareTextField creditCardNumberField, TextView creditCardUsage,
      TextView creditCardUsageExtra, TextView creditCityErrorLabel,
      DpayHyperionContentAwareTextField creditCityField,
      LinearLayout creditContainerHomePhoneNumber,
      DpayHyperionInternationalPhoneNumberPicker creditCountryCodePicker,
      TextView creditCountryErrorLabel, DpayHyperionPickerTextField creditCountryPickerField,
      TextView creditPhoneNumberErrorLabel, DpayHyperionContentAwareTextField creditPhoneNumberField,
      TextView creditPostalCodeErrorLabel, DpayHyperionContentAwareTextField creditPostalCodeField,
      DpayHyperionCheckBox creditSaveCardToProfile, TextView creditSaveCardToProfileDisclaimer,
      TextView creditSaveCardToProfileHint, TextView creditSaveCardToProfileTnC,
      Button creditSavePaymentCard, TextView creditSecurityCodeErrorLabel,
      DpayHyperionContentAwareTextField creditSecurityCodeField, TextView creditStateErrorLabel,
      DpayHyperionContentAwareTextField creditStateField,
      DpayHyperionPickerTextField creditStatePickerField, LinearLayout cvvCardImage,
      ImageView dinersCardIconView, ImageView disVisaCardIconView,
      ImageView discoverCardIconView, TextView expDateErrorLabel,
      DpayHyperionContentAwareTextField expDateField, ImageView jpCtyBnkCardIconView,
      ImageView masCardIconView, TextView removeCardButton, TextView requiredHint,
      LinearLayout saveToProfileLayout, LinearLayout scanCardImage, ImageView visaCardIconView,
      TextView walletDeletePrompt, TextView walletLimitPrompt, ImageView walletLogo) {
    // Plain assignments with no checks; bind has already rejected null for every view before
    // calling, so none of these fields can hold null.
    this.rootView = rootView;
    this.amxCardIconView = amxCardIconView;
    this.cardHolderNameErrorLabel = cardHolderNameErrorLabel;
    this.cardHolderNameField = cardHolderNameField;
    this.cardLogoLayout = cardLogoLayout;
    this.cardMergeErrorLabel = cardMergeErrorLabel;
    this.chnaUnPyCardIconView = chnaUnPyCardIconView;
    this.creditAddressLineOneErrorLabel = creditAddressLineOneErrorLabel;
    this.creditAddressLineOneField = creditAddressLineOneField;
    this.creditAddressLineTwoErrorLabel = creditAddressLineTwoErrorLabel;
    this.creditAddressLineTwoField = creditAddressLineTwoField;
    this.creditAddressSectionLabel = creditAddressSectionLabel;
    this.creditCardNumberErrorLabel = creditCardNumberErrorLabel;
    this.creditCardNumberField = creditCardNumberField;
    this.creditCardUsage = creditCardUsage;
    this.creditCardUsageExtra = creditCardUsageExtra;
    this.creditCityErrorLabel = creditCityErrorLabel;
    this.creditCityField = creditCityField;
    this.creditContainerHomePhoneNumber = creditContainerHomePhoneNumber;
    this.creditCountryCodePicker = creditCountryCodePicker;
    this.creditCountryErrorLabel = creditCountryErrorLabel;
    this.creditCountryPickerField = creditCountryPickerField;
    this.creditPhoneNumberErrorLabel = creditPhoneNumberErrorLabel;
    this.creditPhoneNumberField = creditPhoneNumberField;
    this.creditPostalCodeErrorLabel = creditPostalCodeErrorLabel;
    this.creditPostalCodeField = creditPostalCodeField;
    this.creditSaveCardToProfile = creditSaveCardToProfile;
    this.creditSaveCardToProfileDisclaimer = creditSaveCardToProfileDisclaimer;
    this.creditSaveCardToProfileHint = creditSaveCardToProfileHint;
    this.creditSaveCardToProfileTnC = creditSaveCardToProfileTnC;
    this.creditSavePaymentCard = creditSavePaymentCard;
    this.creditSecurityCodeErrorLabel = creditSecurityCodeErrorLabel;
    this.creditSecurityCodeField = creditSecurityCodeField;
    this.creditStateErrorLabel = creditStateErrorLabel;
    this.creditStateField = creditStateField;
    this.creditStatePickerField = creditStatePickerField;
    this.cvvCardImage = cvvCardImage;
    this.dinersCardIconView = dinersCardIconView;
    this.disVisaCardIconView = disVisaCardIconView;
    this.discoverCardIconView = discoverCardIconView;
    this.expDateErrorLabel = expDateErrorLabel;
    this.expDateField = expDateField;
    this.jpCtyBnkCardIconView = jpCtyBnkCardIconView;
    this.masCardIconView = masCardIconView;
    this.removeCardButton = removeCardButton;
    this.requiredHint = requiredHint;
    this.saveToProfileLayout = saveToProfileLayout;
    this.scanCardImage = scanCardImage;
    this.visaCardIconView = visaCardIconView;
    this.walletDeletePrompt = walletDeletePrompt;
    this.walletLimitPrompt = walletLimitPrompt;
    this.walletLogo = walletLogo;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element get no
   * LayoutParams to apply to. The resulting tree is not attached anywhere; the caller must add it
   * to a window or container itself.
   */
  public static FragmentAddEditCreditCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException. When attachToParent is false, parent may be null, or may be non-null
   * just to supply LayoutParams for the root.
   */
  public static FragmentAddEditCreditCardBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachment is wanted. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind would then receive
    // the wrong view. A non-null parent still lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_add_edit_credit_card, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation, so the root becomes the parent's last child while root
      // still refers to the inflated layout itself.
      parent.addView(root);
    }
    // Both inflate paths end here, so the same lookup and failure behaviour applies however the
    // tree was created.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a ScrollView; otherwise the cast in the
   * final constructor call fails with a ClassCastException. ViewBindings.findChildViewById
   * searches the children of rootView and their descendants. Lookups run in field order and stop
   * at the first one that returns null.
   */
  public static FragmentAddEditCreditCardBinding bind(View rootView) {
    // Holds the id of the lookup currently running. After an early exit from the block below, it
    // still holds the id that found no view, and that id is used for the exception message.
    int id;
    // A labeled block used as a jump target: each break missingId skips every remaining lookup and
    // the constructor call, and lands on the throw after the block. The success path returns from
    // inside the block, so the code after the block runs only on failure. For example, if
    // creditStateField finds no view, id holds R.id.creditStateField, all lookups after it are
    // skipped, and the exception names that entry.
    missingId: {
      id = R.id.amxCardIconView;
      // Each lookup's result is assigned to a typed local. The cast to ImageView happens at this
      // assignment, so an id bound to a view of another class fails here rather than later in the
      // fragment.
      ImageView amxCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (amxCardIconView == null) {
        break missingId;
      }

      id = R.id.cardHolderNameErrorLabel;
      TextView cardHolderNameErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameErrorLabel == null) {
        break missingId;
      }

      id = R.id.cardHolderNameField;
      // Custom field classes are looked up exactly like platform widgets; the generic return type
      // is fixed by this declared local type.
      DpayHyperionContentAwareTextField cardHolderNameField = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameField == null) {
        break missingId;
      }

      id = R.id.cardLogoLayout;
      LinearLayout cardLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoLayout == null) {
        break missingId;
      }

      id = R.id.cardMergeErrorLabel;
      TextView cardMergeErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardMergeErrorLabel == null) {
        break missingId;
      }

      id = R.id.chnaUnPyCardIconView;
      ImageView chnaUnPyCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (chnaUnPyCardIconView == null) {
        break missingId;
      }

      id = R.id.creditAddressLineOneErrorLabel;
      TextView creditAddressLineOneErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditAddressLineOneErrorLabel == null) {
        break missingId;
      }

      id = R.id.creditAddressLineOneField;
      DpayHyperionContentAwareTextField creditAddressLineOneField = ViewBindings.findChildViewById(rootView, id);
      if (creditAddressLineOneField == null) {
        break missingId;
      }

      id = R.id.creditAddressLineTwoErrorLabel;
      TextView creditAddressLineTwoErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditAddressLineTwoErrorLabel == null) {
        break missingId;
      }

      id = R.id.creditAddressLineTwoField;
      DpayHyperionContentAwareTextField creditAddressLineTwoField = ViewBindings.findChildViewById(rootView, id);
      if (creditAddressLineTwoField == null) {
        break missingId;
      }

      id = R.id.creditAddressSectionLabel;
      TextView creditAddressSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditAddressSectionLabel == null) {
        break missingId;
      }

      id = R.id.creditCardNumberErrorLabel;
      TextView creditCardNumberErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberErrorLabel == null) {
        break missingId;
      }

      id = R.id.creditCardNumberField;
      DpayHyperionContentAwareTextField creditCardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberField == null) {
        break missingId;
      }

      id = R.id.creditCardUsage;
      TextView creditCardUsage = ViewBindings.findChildViewById(rootView, id);
      if (creditCardUsage == null) {
        break missingId;
      }

      id = R.id.creditCardUsageExtra;
      TextView creditCardUsageExtra = ViewBindings.findChildViewById(rootView, id);
      if (creditCardUsageExtra == null) {
        break missingId;
      }

      id = R.id.creditCityErrorLabel;
      TextView creditCityErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCityErrorLabel == null) {
        break missingId;
      }

      id = R.id.creditCityField;
      DpayHyperionContentAwareTextField creditCityField = ViewBindings.findChildViewById(rootView, id);
      if (creditCityField == null) {
        break missingId;
      }

      id = R.id.creditContainerHomePhoneNumber;
      // A LinearLayout container is required even though its contents are looked up separately. If
      // the container itself is absent from the layout, bind fails here even when the fields
      // inside it exist.
      LinearLayout creditContainerHomePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditContainerHomePhoneNumber == null) {
        break missingId;
      }

      id = R.id.creditCountryCodePicker;
      // The picker must exist in every variant of the layout, because no lookup here is optional;
      // a layout that removed it would make bind throw.
      DpayHyperionInternationalPhoneNumberPicker creditCountryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (creditCountryCodePicker == null) {
        break missingId;
      }

      id = R.id.creditCountryErrorLabel;
      TextView creditCountryErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCountryErrorLabel == null) {
        break missingId;
      }

      id = R.id.creditCountryPickerField;
      DpayHyperionPickerTextField creditCountryPickerField = ViewBindings.findChildViewById(rootView, id);
      if (creditCountryPickerField == null) {
        break missingId;
      }

      id = R.id.creditPhoneNumberErrorLabel;
      TextView creditPhoneNumberErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditPhoneNumberErrorLabel == null) {
        break missingId;
      }

      id = R.id.creditPhoneNumberField;
      DpayHyperionContentAwareTextField creditPhoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (creditPhoneNumberField == null) {
        break missingId;
      }

      id = R.id.creditPostalCodeErrorLabel;
      TextView creditPostalCodeErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditPostalCodeErrorLabel == null) {
        break missingId;
      }

      id = R.id.creditPostalCodeField;
      DpayHyperionContentAwareTextField creditPostalCodeField = ViewBindings.findChildViewById(rootView, id);
      if (creditPostalCodeField == null) {
        break missingId;
      }

      id = R.id.creditSaveCardToProfile;
      // The checkbox is checked for null like every other view. Any view that might be hidden
      // still has to be present in the layout, typically with a visibility setting rather than
      // left out.
      DpayHyperionCheckBox creditSaveCardToProfile = ViewBindings.findChildViewById(rootView, id);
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
      // A Button is expected under this id. Replacing it with a plain TextView in the layout would
      // throw a ClassCastException at this assignment.
      Button creditSavePaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (creditSavePaymentCard == null) {
        break missingId;
      }

      id = R.id.creditSecurityCodeErrorLabel;
      TextView creditSecurityCodeErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditSecurityCodeErrorLabel == null) {
        break missingId;
      }

      id = R.id.creditSecurityCodeField;
      DpayHyperionContentAwareTextField creditSecurityCodeField = ViewBindings.findChildViewById(rootView, id);
      if (creditSecurityCodeField == null) {
        break missingId;
      }

      id = R.id.creditStateErrorLabel;
      TextView creditStateErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditStateErrorLabel == null) {
        break missingId;
      }

      id = R.id.creditStateField;
      DpayHyperionContentAwareTextField creditStateField = ViewBindings.findChildViewById(rootView, id);
      if (creditStateField == null) {
        break missingId;
      }

      id = R.id.creditStatePickerField;
      DpayHyperionPickerTextField creditStatePickerField = ViewBindings.findChildViewById(rootView, id);
      if (creditStatePickerField == null) {
        break missingId;
      }

      id = R.id.cvvCardImage;
      LinearLayout cvvCardImage = ViewBindings.findChildViewById(rootView, id);
      if (cvvCardImage == null) {
        break missingId;
      }

      id = R.id.dinersCardIconView;
      ImageView dinersCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (dinersCardIconView == null) {
        break missingId;
      }

      id = R.id.disVisaCardIconView;
      ImageView disVisaCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (disVisaCardIconView == null) {
        break missingId;
      }

      id = R.id.discoverCardIconView;
      ImageView discoverCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (discoverCardIconView == null) {
        break missingId;
      }

      id = R.id.expDateErrorLabel;
      TextView expDateErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (expDateErrorLabel == null) {
        break missingId;
      }

      id = R.id.expDateField;
      DpayHyperionContentAwareTextField expDateField = ViewBindings.findChildViewById(rootView, id);
      if (expDateField == null) {
        break missingId;
      }

      id = R.id.jpCtyBnkCardIconView;
      ImageView jpCtyBnkCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (jpCtyBnkCardIconView == null) {
        break missingId;
      }

      id = R.id.masCardIconView;
      ImageView masCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (masCardIconView == null) {
        break missingId;
      }

      id = R.id.removeCardButton;
      // Assigned as TextView, so the layout may use a TextView or any subclass of it, including
      // Button, under this id.
      TextView removeCardButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCardButton == null) {
        break missingId;
      }

      id = R.id.requiredHint;
      TextView requiredHint = ViewBindings.findChildViewById(rootView, id);
      if (requiredHint == null) {
        break missingId;
      }

      id = R.id.saveToProfileLayout;
      LinearLayout saveToProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveToProfileLayout == null) {
        break missingId;
      }

      id = R.id.scanCardImage;
      LinearLayout scanCardImage = ViewBindings.findChildViewById(rootView, id);
      if (scanCardImage == null) {
        break missingId;
      }

      id = R.id.visaCardIconView;
      ImageView visaCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (visaCardIconView == null) {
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

      id = R.id.walletLogo;
      // Last lookup in the chain. Reaching the following return means every id found a view of the
      // expected class.
      ImageView walletLogo = ViewBindings.findChildViewById(rootView, id);
      if (walletLogo == null) {
        break missingId;
      }

      // Casts the root to ScrollView and builds the binding. The argument list must follow the
      // constructor's parameter order exactly; for example, passing expDateField and
      // creditStateField in swapped positions would still compile, because both share a type.
      return new FragmentAddEditCreditCardBinding((ScrollView) rootView, amxCardIconView,
          cardHolderNameErrorLabel, cardHolderNameField, cardLogoLayout, cardMergeErrorLabel,
          chnaUnPyCardIconView, creditAddressLineOneErrorLabel, creditAddressLineOneField,
          creditAddressLineTwoErrorLabel, creditAddressLineTwoField, creditAddressSectionLabel,
          creditCardNumberErrorLabel, creditCardNumberField, creditCardUsage, creditCardUsageExtra,
          creditCityErrorLabel, creditCityField, creditContainerHomePhoneNumber,
          creditCountryCodePicker, creditCountryErrorLabel, creditCountryPickerField,
          creditPhoneNumberErrorLabel, creditPhoneNumberField, creditPostalCodeErrorLabel,
          creditPostalCodeField, creditSaveCardToProfile, creditSaveCardToProfileDisclaimer,
          creditSaveCardToProfileHint, creditSaveCardToProfileTnC, creditSavePaymentCard,
          creditSecurityCodeErrorLabel, creditSecurityCodeField, creditStateErrorLabel,
          creditStateField, creditStatePickerField, cvvCardImage, dinersCardIconView,
          disVisaCardIconView, discoverCardIconView, expDateErrorLabel, expDateField,
          jpCtyBnkCardIconView, masCardIconView, removeCardButton, requiredHint, saveToProfileLayout,
          scanCardImage, visaCardIconView, walletDeletePrompt, walletLimitPrompt, walletLogo);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, for example
    // one ending in id/walletLogo, so the message identifies the view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException instead of returning null. No partly filled binding
    // can therefore reach callers, and a mismatch between layout and binding shows up the first
    // time bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower ScrollView return type, so callers get the
   * scroll container without a cast. It returns the same instance that was passed to bind.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
