/*
 * Binds the wallet consent screen layout and exposes its LinearLayout root and ten named views.
 * These are two nested layouts, three summary text views, a logo, and two pairs of reject and
 * review controls, each pair a TextView and a Button. inflate creates the tree, optionally adds it
 * to a parent, then calls bind. bind looks up each ID in a fixed order and either returns a
 * binding with every field non-null or throws on the first absent ID.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;

public final class WalletConsentFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout walletConsentLayout;

  public final LinearLayout walletConsentOuterLayout;

  public final TextView walletConsentSummaryDescription;

  public final TextView walletConsentSummaryHeader;

  public final TextView walletConsentSummaryText;

  /**
   * Each reject control is declared as a TextView while its matching review control is a Button.
   * In the layout, each review element must therefore be a Button or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  public final TextView walletHyperionConsentRejectCardsButton;

  public final Button walletHyperionConsentReviewCardsButton;

  public final ImageView walletLogo;

  public final TextView walletShopDisneyConsentRejectCardsButton;

  public final Button walletShopDisneyConsentReviewCardsButton;

  /**
   * Private, and bind is the only caller. Several parameters share a type, so passing them out of
   * order would compile yet mix up the fields.
   */
  private WalletConsentFragmentBinding(LinearLayout rootView,
      LinearLayout walletConsentLayout, LinearLayout walletConsentOuterLayout,
      TextView walletConsentSummaryDescription,
      TextView walletConsentSummaryHeader, TextView walletConsentSummaryText,
      TextView walletHyperionConsentRejectCardsButton,
      Button walletHyperionConsentReviewCardsButton, ImageView walletLogo,
      TextView walletShopDisneyConsentRejectCardsButton,
      Button walletShopDisneyConsentReviewCardsButton) {
    this.rootView = rootView;
    this.walletConsentLayout = walletConsentLayout;
    this.walletConsentOuterLayout = walletConsentOuterLayout;
    this.walletConsentSummaryDescription = walletConsentSummaryDescription;
    this.walletConsentSummaryHeader = walletConsentSummaryHeader;
    this.walletConsentSummaryText = walletConsentSummaryText;
    this.walletHyperionConsentRejectCardsButton = walletHyperionConsentRejectCardsButton;
    this.walletHyperionConsentReviewCardsButton = walletHyperionConsentReviewCardsButton;
    this.walletLogo = walletLogo;
    this.walletShopDisneyConsentRejectCardsButton = walletShopDisneyConsentRejectCardsButton;
    this.walletShopDisneyConsentReviewCardsButton = walletShopDisneyConsentReviewCardsButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WalletConsentFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WalletConsentFragmentBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment so the returned view is the layout root. addView below does the
    // attaching when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.wallet_consent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WalletConsentFragmentBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, then breaks out of this labelled block on null, so the error path
    // after it knows which ID failed.
    missingId: {
      id = R.id.walletConsentLayout;
      LinearLayout walletConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletConsentLayout == null) {
        break missingId;
      }

      id = R.id.walletConsentOuterLayout;
      LinearLayout walletConsentOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletConsentOuterLayout == null) {
        break missingId;
      }

      id = R.id.walletConsentSummaryDescription;
      TextView walletConsentSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletConsentSummaryDescription == null) {
        break missingId;
      }

      id = R.id.walletConsentSummaryHeader;
      TextView walletConsentSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (walletConsentSummaryHeader == null) {
        break missingId;
      }

      id = R.id.walletConsentSummaryText;
      TextView walletConsentSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (walletConsentSummaryText == null) {
        break missingId;
      }

      id = R.id.walletHyperionConsentRejectCardsButton;
      TextView walletHyperionConsentRejectCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (walletHyperionConsentRejectCardsButton == null) {
        break missingId;
      }

      id = R.id.walletHyperionConsentReviewCardsButton;
      Button walletHyperionConsentReviewCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (walletHyperionConsentReviewCardsButton == null) {
        break missingId;
      }

      id = R.id.walletLogo;
      ImageView walletLogo = ViewBindings.findChildViewById(rootView, id);
      if (walletLogo == null) {
        break missingId;
      }

      id = R.id.walletShopDisneyConsentRejectCardsButton;
      TextView walletShopDisneyConsentRejectCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (walletShopDisneyConsentRejectCardsButton == null) {
        break missingId;
      }

      // Last of the ten lookups; once it passes, every argument for the constructor is non-null.
      id = R.id.walletShopDisneyConsentReviewCardsButton;
      Button walletShopDisneyConsentReviewCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (walletShopDisneyConsentReviewCardsButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WalletConsentFragmentBinding((LinearLayout) rootView, walletConsentLayout,
          walletConsentOuterLayout, walletConsentSummaryDescription, walletConsentSummaryHeader,
          walletConsentSummaryText, walletHyperionConsentRejectCardsButton,
          walletHyperionConsentReviewCardsButton, walletLogo,
          walletShopDisneyConsentRejectCardsButton, walletShopDisneyConsentReviewCardsButton);
    }
    // Resolves the failed ID to its resource name, for example a name ending in id/walletLogo when
    // the logo lookup returned null, and throws with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
