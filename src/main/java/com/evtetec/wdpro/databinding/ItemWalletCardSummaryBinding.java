/*
 * Wraps an inflated wallet card summary layout and gives callers typed references to its
 * LinearLayout root and 28 named child views. inflate builds the view tree from the layout
 * resource, adds it to a parent if asked, then passes it to bind. bind looks up every child by ID
 * in a fixed order and either returns a binding whose fields are all set or throws on the first ID
 * it cannot find. Only bind creates instances, so every public field is non-null once an object
 * exists, and none can be reassigned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;

public final class ItemWalletCardSummaryBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout, so the layout's
   * root element must be one, and getRoot hands this same object back.
   */
  private final LinearLayout rootView;

  /**
   * Each public view field is final and is set once by the private constructor from a lookup in
   * bind that was checked for null, so holders of a binding can use these references directly.
   * They stay tied to this one view tree, so a freshly inflated tree needs a new binding.
   */
  public final TextView addressCityTextView;

  public final TextView addressComaSeparator;

  public final TextView addressCountryTextView;

  public final TextView addressLine1TextView;

  public final TextView addressLine2TextView;

  public final TextView addressStateTextView;

  public final TextView addressZipTextView;

  public final TextView billingAddressLabelTextView;

  public final LinearLayout billingAddressLayout;

  public final AppCompatImageView cardImageHolder;

  public final TextView cardNameTxtView;

  public final LinearLayout cardSummaryInfo;

  public final RelativeLayout cardSummaryInfoTopBar;

  public final Button chooseWalletCardButton;

  public final LinearLayout deleteCardWarningLabel;

  public final AppCompatImageView deleteImageHolder;

  public final Button editWalletCardButton;

  public final LinearLayout expireCardErrorLabel;

  public final TextView expireTextView;

  public final LinearLayout graySpace3;

  public final LinearLayout graySpace4;

  public final LinearLayout invalidAddressErrorLabel;

  public final TextView issuerTxtViewLabel;

  public final LinearLayout starImageHolder;

  public final TextView tokenTxtView;

  public final TextView tokenTxtViewLabel;

  public final TextView tokenTxtViewPrefix;

  public final TextView walletDeletePrompt;

  /**
   * Private, so bind is the only way to build a binding. Parameters are matched by position to the
   * argument list bind passes, and many share the TextView or LinearLayout type, so a swap would
   * still compile.
   */
  private ItemWalletCardSummaryBinding(LinearLayout rootView,
      TextView addressCityTextView, TextView addressComaSeparator,
      TextView addressCountryTextView, TextView addressLine1TextView,
      TextView addressLine2TextView, TextView addressStateTextView,
      TextView addressZipTextView, TextView billingAddressLabelTextView,
      LinearLayout billingAddressLayout, AppCompatImageView cardImageHolder,
      TextView cardNameTxtView, LinearLayout cardSummaryInfo,
      RelativeLayout cardSummaryInfoTopBar, Button chooseWalletCardButton,
      LinearLayout deleteCardWarningLabel, AppCompatImageView deleteImageHolder,
      Button editWalletCardButton, LinearLayout expireCardErrorLabel,
      TextView expireTextView, LinearLayout graySpace3,
      LinearLayout graySpace4, LinearLayout invalidAddressErrorLabel,
      TextView issuerTxtViewLabel, LinearLayout starImageHolder,
      TextView tokenTxtView, TextView tokenTxtViewLabel,
      TextView tokenTxtViewPrefix, TextView walletDeletePrompt) {
    this.rootView = rootView;
    this.addressCityTextView = addressCityTextView;
    this.addressComaSeparator = addressComaSeparator;
    this.addressCountryTextView = addressCountryTextView;
    this.addressLine1TextView = addressLine1TextView;
    this.addressLine2TextView = addressLine2TextView;
    this.addressStateTextView = addressStateTextView;
    this.addressZipTextView = addressZipTextView;
    this.billingAddressLabelTextView = billingAddressLabelTextView;
    this.billingAddressLayout = billingAddressLayout;
    this.cardImageHolder = cardImageHolder;
    this.cardNameTxtView = cardNameTxtView;
    this.cardSummaryInfo = cardSummaryInfo;
    this.cardSummaryInfoTopBar = cardSummaryInfoTopBar;
    this.chooseWalletCardButton = chooseWalletCardButton;
    this.deleteCardWarningLabel = deleteCardWarningLabel;
    this.deleteImageHolder = deleteImageHolder;
    this.editWalletCardButton = editWalletCardButton;
    this.expireCardErrorLabel = expireCardErrorLabel;
    this.expireTextView = expireTextView;
    this.graySpace3 = graySpace3;
    this.graySpace4 = graySpace4;
    this.invalidAddressErrorLabel = invalidAddressErrorLabel;
    this.issuerTxtViewLabel = issuerTxtViewLabel;
    this.starImageHolder = starImageHolder;
    this.tokenTxtView = tokenTxtView;
    this.tokenTxtViewLabel = tokenTxtViewLabel;
    this.tokenTxtViewPrefix = tokenTxtViewPrefix;
    this.walletDeletePrompt = walletDeletePrompt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for, so the root's
   * layout_ attributes are not applied until the caller adds the view somewhere.
   */
  public static ItemWalletCardSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the view is added with
   * parent.addView. With false, parent may be null and serves only to build the root's layout
   * parameters.
   */
  public static ItemWalletCardSummaryBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachment off and added by hand below, because LayoutInflater.inflate
    // with attachment on returns the parent rather than the new view, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_wallet_card_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing ID throws only after the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. Each child is
   * looked up under rootView by its R.id constant, and the first one not found ends the search
   * with an exception instead of a partly filled binding.
   */
  public static ItemWalletCardSummaryBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. It is reassigned before each lookup, so after a
    // break it names exactly the view that was missing.
    int id;
    // Labelled block used as a forward jump: any break lands on the error path after the block,
    // while success leaves through the return inside it.
    missingId: {
      id = R.id.addressCityTextView;
      TextView addressCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressCityTextView == null) {
        break missingId;
      }

      id = R.id.addressComaSeparator;
      TextView addressComaSeparator = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. For example, if the city view is found but this one is
      // not, id still holds R.id.addressComaSeparator when the break reaches the error path, and
      // no later IDs are tried.
      if (addressComaSeparator == null) {
        break missingId;
      }

      id = R.id.addressCountryTextView;
      TextView addressCountryTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressCountryTextView == null) {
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

      id = R.id.cardNameTxtView;
      TextView cardNameTxtView = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTxtView == null) {
        break missingId;
      }

      id = R.id.cardSummaryInfo;
      LinearLayout cardSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardSummaryInfo == null) {
        break missingId;
      }

      id = R.id.cardSummaryInfoTopBar;
      RelativeLayout cardSummaryInfoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (cardSummaryInfoTopBar == null) {
        break missingId;
      }

      id = R.id.chooseWalletCardButton;
      Button chooseWalletCardButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseWalletCardButton == null) {
        break missingId;
      }

      id = R.id.deleteCardWarningLabel;
      LinearLayout deleteCardWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardWarningLabel == null) {
        break missingId;
      }

      id = R.id.deleteImageHolder;
      AppCompatImageView deleteImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageHolder == null) {
        break missingId;
      }

      id = R.id.editWalletCardButton;
      Button editWalletCardButton = ViewBindings.findChildViewById(rootView, id);
      if (editWalletCardButton == null) {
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

      id = R.id.graySpace3;
      LinearLayout graySpace3 = ViewBindings.findChildViewById(rootView, id);
      if (graySpace3 == null) {
        break missingId;
      }

      id = R.id.graySpace4;
      LinearLayout graySpace4 = ViewBindings.findChildViewById(rootView, id);
      if (graySpace4 == null) {
        break missingId;
      }

      id = R.id.invalidAddressErrorLabel;
      LinearLayout invalidAddressErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (invalidAddressErrorLabel == null) {
        break missingId;
      }

      id = R.id.issuerTxtViewLabel;
      TextView issuerTxtViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (issuerTxtViewLabel == null) {
        break missingId;
      }

      id = R.id.starImageHolder;
      LinearLayout starImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (starImageHolder == null) {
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

      id = R.id.walletDeletePrompt;
      TextView walletDeletePrompt = ViewBindings.findChildViewById(rootView, id);
      if (walletDeletePrompt == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast of rootView to LinearLayout throws
      // ClassCastException if bind is given a tree whose root is another view type, and the
      // arguments follow the constructor's parameter order.
      return new ItemWalletCardSummaryBinding((LinearLayout) rootView, addressCityTextView,
          addressComaSeparator, addressCountryTextView, addressLine1TextView, addressLine2TextView,
          addressStateTextView, addressZipTextView, billingAddressLabelTextView,
          billingAddressLayout, cardImageHolder, cardNameTxtView, cardSummaryInfo,
          cardSummaryInfoTopBar, chooseWalletCardButton, deleteCardWarningLabel, deleteImageHolder,
          editWalletCardButton, expireCardErrorLabel, expireTextView, graySpace3, graySpace4,
          invalidAddressErrorLabel, issuerTxtViewLabel, starImageHolder, tokenTxtView,
          tokenTxtViewLabel, tokenTxtViewPrefix, walletDeletePrompt);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry. For the case
    // traced above, the message reads Missing required view with ID: followed by a name ending in
    // id/addressComaSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; the other bindings here throw the same
    // type with the same message for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
