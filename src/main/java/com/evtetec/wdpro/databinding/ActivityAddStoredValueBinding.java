/*
 * Binds the add-stored-value activity layout. The layout holds gift and rewards card fragment
 * containers, two radio buttons inside a radio group, usage texts, a barcode scanner usage section
 * and a save button. inflate builds the tree from the layout and passes its root to bind. bind
 * looks up the nine child views in a fixed order, stops at the first one missing and throws with
 * that id's resource name. The root RelativeLayout is exposed both through getRoot and as the
 * overall field.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddStoredValueBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout addGiftCardFragmentContainer;

  public final FrameLayout addRewardsCardFragmentContainer;

  public final TextView barcodeScannerUsage;

  public final LinearLayout barcodeScannerUsageLayout;

  public final RadioButton giftCardRadioButton;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  public final RelativeLayout overall;

  public final RadioButton rewardsCardRadioButton;

  public final TextView storedValueCardUsage;

  public final RadioGroup storedValueRadioGroup;

  public final Button svSavePaymentCard;

  private ActivityAddStoredValueBinding(RelativeLayout rootView,
      FrameLayout addGiftCardFragmentContainer,
      FrameLayout addRewardsCardFragmentContainer, TextView barcodeScannerUsage,
      LinearLayout barcodeScannerUsageLayout, RadioButton giftCardRadioButton,
      RelativeLayout overall, RadioButton rewardsCardRadioButton,
      TextView storedValueCardUsage, RadioGroup storedValueRadioGroup,
      Button svSavePaymentCard) {
    this.rootView = rootView;
    this.addGiftCardFragmentContainer = addGiftCardFragmentContainer;
    this.addRewardsCardFragmentContainer = addRewardsCardFragmentContainer;
    this.barcodeScannerUsage = barcodeScannerUsage;
    this.barcodeScannerUsageLayout = barcodeScannerUsageLayout;
    this.giftCardRadioButton = giftCardRadioButton;
    this.overall = overall;
    this.rewardsCardRadioButton = rewardsCardRadioButton;
    this.storedValueCardUsage = storedValueCardUsage;
    this.storedValueRadioGroup = storedValueRadioGroup;
    this.svSavePaymentCard = svSavePaymentCard;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAddStoredValueBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  public static ActivityAddStoredValueBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_add_stored_value, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddStoredValueBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the missing view and skips
    // every lookup after it.
    missingId: {
      id = R.id.addGiftCardFragmentContainer;
      FrameLayout addGiftCardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCardFragmentContainer == null) {
        break missingId;
      }

      id = R.id.addRewardsCardFragmentContainer;
      FrameLayout addRewardsCardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addRewardsCardFragmentContainer == null) {
        break missingId;
      }

      id = R.id.barcodeScannerUsage;
      TextView barcodeScannerUsage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerUsage == null) {
        break missingId;
      }

      id = R.id.barcodeScannerUsageLayout;
      LinearLayout barcodeScannerUsageLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerUsageLayout == null) {
        break missingId;
      }

      id = R.id.giftCardRadioButton;
      RadioButton giftCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRadioButton == null) {
        break missingId;
      }

      // The root itself serves as overall, so it needs no lookup or null check.
      RelativeLayout overall = (RelativeLayout) rootView;

      id = R.id.rewardsCardRadioButton;
      RadioButton rewardsCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCardRadioButton == null) {
        break missingId;
      }

      id = R.id.storedValueCardUsage;
      TextView storedValueCardUsage = ViewBindings.findChildViewById(rootView, id);
      if (storedValueCardUsage == null) {
        break missingId;
      }

      id = R.id.storedValueRadioGroup;
      RadioGroup storedValueRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (storedValueRadioGroup == null) {
        break missingId;
      }

      id = R.id.svSavePaymentCard;
      Button svSavePaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (svSavePaymentCard == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ActivityAddStoredValueBinding((RelativeLayout) rootView,
          addGiftCardFragmentContainer, addRewardsCardFragmentContainer, barcodeScannerUsage,
          barcodeScannerUsageLayout, giftCardRadioButton, overall, rewardsCardRadioButton,
          storedValueCardUsage, storedValueRadioGroup, svSavePaymentCard);
    }
    // Resolves the missing numeric id to its resource name, in the package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports that the inflated layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
