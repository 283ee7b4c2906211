/*
 * Binds the views of the fragment_add_edit_sv_card layout to typed final fields, in the same way
 * as the credit compact binding but with a RelativeLayout root and fourteen child views. inflate
 * inflates the layout, can add it to a parent, and passes the root to bind. bind finds each view
 * by id and only then calls the private constructor, so every field of an instance is non-null. A
 * missing view ends bind with a NullPointerException naming its id.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionCheckBox;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionContentAwareTextField;
import com.evtetec.wdpro.support.widget.Loader;

/**
 * Only bind calls the private constructor, so an instance exists only for a tree that holds all
 * fourteen required ids.
 */
public final class FragmentAddEditSvCardBinding implements ViewBinding {
  /**
   * Loader and the checkbox and text field types from the paymentsui.view.input package must match
   * the view under each id, or the assignment in bind throws ClassCastException.
   */
  public final Loader loadingSvCardSpinner;

  public final LinearLayout saveToProfileLayout;

  public final Button scanStoredValueCardButton;

  public final TextView storedValueInputErrorLabel;

  public final TextView storedValueSecCodeErrorLabel;

  public final LinearLayout svCardDisplayLayout;

  /**
   * A RelativeLayout nested below the root; it cannot be the root itself, because
   * findChildViewById never matches rootView.
   */
  public final RelativeLayout svCardInputLayout;

  public final DpayHyperionContentAwareTextField svCardNumberField;

  public final TextView svCardPostUsage;

  public final DpayHyperionCheckBox svSaveCardToProfile;

  public final TextView svSaveCardToProfileDisclaimer;

  public final TextView svSaveCardToProfileHint;

  public final DpayHyperionContentAwareTextField svSecurityCodeField;

  public final TextView walletLimitPrompt;

  /**
   * getRoot returns this field typed as RelativeLayout, narrowing ViewBinding's View return type.
   */
  private final RelativeLayout rootView;

  /**
   * Private; stores the arguments in the order the fields are declared, with rootView first.
   */
  private FragmentAddEditSvCardBinding(RelativeLayout rootView,
      Loader loadingSvCardSpinner, LinearLayout saveToProfileLayout,
      Button scanStoredValueCardButton, TextView storedValueInputErrorLabel,
      TextView storedValueSecCodeErrorLabel, LinearLayout svCardDisplayLayout,
      RelativeLayout svCardInputLayout,
      DpayHyperionContentAwareTextField svCardNumberField,
      TextView svCardPostUsage, DpayHyperionCheckBox svSaveCardToProfile,
      TextView svSaveCardToProfileDisclaimer, TextView svSaveCardToProfileHint,
      DpayHyperionContentAwareTextField svSecurityCodeField,
      TextView walletLimitPrompt) {
    this.rootView = rootView;
    this.loadingSvCardSpinner = loadingSvCardSpinner;
    this.saveToProfileLayout = saveToProfileLayout;
    this.scanStoredValueCardButton = scanStoredValueCardButton;
    this.storedValueInputErrorLabel = storedValueInputErrorLabel;
    this.storedValueSecCodeErrorLabel = storedValueSecCodeErrorLabel;
    this.svCardDisplayLayout = svCardDisplayLayout;
    this.svCardInputLayout = svCardInputLayout;
    this.svCardNumberField = svCardNumberField;
    this.svCardPostUsage = svCardPostUsage;
    this.svSaveCardToProfile = svSaveCardToProfile;
    this.svSaveCardToProfileDisclaimer = svSaveCardToProfileDisclaimer;
    this.svSaveCardToProfileHint = svSaveCardToProfileHint;
    this.svSecurityCodeField = svSecurityCodeField;
    this.walletLimitPrompt = walletLimitPrompt;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and false, so the root stays detached
   * and gets no layout params from a parent.
   */
  public static FragmentAddEditSvCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddEditSvCardBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than parent; attaching is done
    // separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_add_edit_sv_card, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent fails at
      // addView before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; lookups search the subtrees of its
   * children, not rootView itself.
   */
  public static FragmentAddEditSvCardBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loadingSvCardSpinner;
      Loader loadingSvCardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSvCardSpinner == null) {
        break missingId;
      }

      id = R.id.saveToProfileLayout;
      LinearLayout saveToProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveToProfileLayout == null) {
        break missingId;
      }

      id = R.id.scanStoredValueCardButton;
      Button scanStoredValueCardButton = ViewBindings.findChildViewById(rootView, id);
      if (scanStoredValueCardButton == null) {
        break missingId;
      }

      id = R.id.storedValueInputErrorLabel;
      TextView storedValueInputErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (storedValueInputErrorLabel == null) {
        break missingId;
      }

      id = R.id.storedValueSecCodeErrorLabel;
      TextView storedValueSecCodeErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (storedValueSecCodeErrorLabel == null) {
        break missingId;
      }

      id = R.id.svCardDisplayLayout;
      LinearLayout svCardDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (svCardDisplayLayout == null) {
        break missingId;
      }

      id = R.id.svCardInputLayout;
      RelativeLayout svCardInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (svCardInputLayout == null) {
        break missingId;
      }

      id = R.id.svCardNumberField;
      DpayHyperionContentAwareTextField svCardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (svCardNumberField == null) {
        break missingId;
      }

      // Example: a tree missing both svCardPostUsage and walletLimitPrompt breaks here at the
      // ninth lookup, so the error names only svCardPostUsage.
      id = R.id.svCardPostUsage;
      TextView svCardPostUsage = ViewBindings.findChildViewById(rootView, id);
      if (svCardPostUsage == null) {
        break missingId;
      }

      id = R.id.svSaveCardToProfile;
      DpayHyperionCheckBox svSaveCardToProfile = ViewBindings.findChildViewById(rootView, id);
      if (svSaveCardToProfile == null) {
        break missingId;
      }

      id = R.id.svSaveCardToProfileDisclaimer;
      TextView svSaveCardToProfileDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (svSaveCardToProfileDisclaimer == null) {
        break missingId;
      }

      id = R.id.svSaveCardToProfileHint;
      TextView svSaveCardToProfileHint = ViewBindings.findChildViewById(rootView, id);
      if (svSaveCardToProfileHint == null) {
        break missingId;
      }

      id = R.id.svSecurityCodeField;
      DpayHyperionContentAwareTextField svSecurityCodeField = ViewBindings.findChildViewById(rootView, id);
      if (svSecurityCodeField == null) {
        break missingId;
      }

      id = R.id.walletLimitPrompt;
      TextView walletLimitPrompt = ViewBindings.findChildViewById(rootView, id);
      if (walletLimitPrompt == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires rootView to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentAddEditSvCardBinding((RelativeLayout) rootView, loadingSvCardSpinner,
          saveToProfileLayout, scanStoredValueCardButton, storedValueInputErrorLabel,
          storedValueSecCodeErrorLabel, svCardDisplayLayout, svCardInputLayout, svCardNumberField,
          svCardPostUsage, svSaveCardToProfile, svSaveCardToProfileDisclaimer,
          svSaveCardToProfileHint, svSecurityCodeField, walletLimitPrompt);
    }
    // Converts the id kept from the failed lookup into its full resource name, so the exception
    // message can be read without the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
