/*
 * Holds typed references to the twelve child views of the fragment_add_edit_sv_compact_card
 * layout, whose root is a LinearLayout, so callers reach the card-number, security-code, save,
 * remove and balance-status views without repeated lookups. Either inflate overload inflates the
 * layout and passes the new root to bind. bind looks up every child by id and calls the private
 * constructor only after all of them are found. A missing child ends in a NullPointerException
 * naming its id, and all fields are final once the instance is built.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.view.input.ShopDisneyContentAwareTextField;

public final class FragmentAddEditSvCompactCardBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to LinearLayout, so the layout's top element must be
   * one or the cast throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView appliedBalanceStatusButton;

  public final TextView appliedBalanceStatusLabel;

  public final TextView creditSaveCardToProfileDisclaimer;

  public final TextView creditSaveCardToProfileHint;

  public final TextView removeCardButton;

  public final CheckBox rewardsCardSaveToProfile;

  public final LinearLayout rewardsCardSaveToProfileLayout;

  public final LinearLayout svCardDisplayLayout;

  public final LinearLayout svCardInputLayout;

  /**
   * Typed as the payments UI text field class. bind only checks that a view with this id exists,
   * not what it contains.
   */
  public final ShopDisneyContentAwareTextField svCardNumberField;

  public final Button svSavePaymentCard;

  public final ShopDisneyContentAwareTextField svSecurityCodeField;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private FragmentAddEditSvCompactCardBinding(LinearLayout rootView,
      TextView appliedBalanceStatusButton, TextView appliedBalanceStatusLabel,
      TextView creditSaveCardToProfileDisclaimer,
      TextView creditSaveCardToProfileHint, TextView removeCardButton,
      CheckBox rewardsCardSaveToProfile,
      LinearLayout rewardsCardSaveToProfileLayout,
      LinearLayout svCardDisplayLayout, LinearLayout svCardInputLayout,
      ShopDisneyContentAwareTextField svCardNumberField, Button svSavePaymentCard,
      ShopDisneyContentAwareTextField svSecurityCodeField) {
    this.rootView = rootView;
    this.appliedBalanceStatusButton = appliedBalanceStatusButton;
    this.appliedBalanceStatusLabel = appliedBalanceStatusLabel;
    this.creditSaveCardToProfileDisclaimer = creditSaveCardToProfileDisclaimer;
    this.creditSaveCardToProfileHint = creditSaveCardToProfileHint;
    this.removeCardButton = removeCardButton;
    this.rewardsCardSaveToProfile = rewardsCardSaveToProfile;
    this.rewardsCardSaveToProfileLayout = rewardsCardSaveToProfileLayout;
    this.svCardDisplayLayout = svCardDisplayLayout;
    this.svCardInputLayout = svCardInputLayout;
    this.svCardNumberField = svCardNumberField;
    this.svSavePaymentCard = svSavePaymentCard;
    this.svSecurityCodeField = svSecurityCodeField;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than View so callers need no
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back unattached and without layout params
   * from a container; the caller must attach it.
   */
  public static FragmentAddEditSvCompactCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only for layout params. The inflater's attach flag is always
   * false, so bind always receives the layout root rather than the parent.
   */
  public static FragmentAddEditSvCompactCardBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_edit_sv_compact_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twelve ids in field order and stops at the first missing one, so only that one is
   * named. If appliedBalanceStatusLabel and removeCardButton are both absent, id ends at
   * R.id.appliedBalanceStatusLabel.
   */
  public static FragmentAddEditSvCompactCardBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appliedBalanceStatusButton;
      // findChildViewById returns null instead of throwing when no view under rootView has this
      // id, which is what lets each check break out.
      TextView appliedBalanceStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (appliedBalanceStatusButton == null) {
        break missingId;
      }

      id = R.id.appliedBalanceStatusLabel;
      TextView appliedBalanceStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (appliedBalanceStatusLabel == null) {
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

      id = R.id.removeCardButton;
      TextView removeCardButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCardButton == null) {
        break missingId;
      }

      id = R.id.rewardsCardSaveToProfile;
      CheckBox rewardsCardSaveToProfile = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCardSaveToProfile == null) {
        break missingId;
      }

      id = R.id.rewardsCardSaveToProfileLayout;
      LinearLayout rewardsCardSaveToProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCardSaveToProfileLayout == null) {
        break missingId;
      }

      id = R.id.svCardDisplayLayout;
      LinearLayout svCardDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (svCardDisplayLayout == null) {
        break missingId;
      }

      id = R.id.svCardInputLayout;
      LinearLayout svCardInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (svCardInputLayout == null) {
        break missingId;
      }

      id = R.id.svCardNumberField;
      ShopDisneyContentAwareTextField svCardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (svCardNumberField == null) {
        break missingId;
      }

      id = R.id.svSavePaymentCard;
      Button svSavePaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (svSavePaymentCard == null) {
        break missingId;
      }

      id = R.id.svSecurityCodeField;
      ShopDisneyContentAwareTextField svSecurityCodeField = ViewBindings.findChildViewById(rootView, id);
      if (svSecurityCodeField == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field of the new instance is
      // non-null.
      return new FragmentAddEditSvCompactCardBinding((LinearLayout) rootView,
          appliedBalanceStatusButton, appliedBalanceStatusLabel, creditSaveCardToProfileDisclaimer,
          creditSaveCardToProfileHint, removeCardButton, rewardsCardSaveToProfile,
          rewardsCardSaveToProfileLayout, svCardDisplayLayout, svCardInputLayout, svCardNumberField,
          svSavePaymentCard, svSecurityCodeField);
    }
    // getResourceName turns the int id into its full resource name for the message. id still holds
    // the lookup that failed, because every assignment comes before its own check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
