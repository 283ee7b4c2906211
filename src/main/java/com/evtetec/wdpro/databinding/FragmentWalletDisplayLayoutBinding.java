/*
 * Gives typed access to the views of the fragment_wallet_display_layout layout. The inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order. It then either hands all of them to the private
 * constructor or throws on the first one it cannot find. Once built, the public fields and getRoot
 * are fixed references into that one tree, and nothing here changes them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;

public final class FragmentWalletDisplayLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, which getRoot returns; walletFragmentLayout refers to this same object
   * because bind passes rootView for both.
   */
  private final LinearLayout rootView;

  public final LinearLayout graySpace;

  public final Button selectCardButton;

  public final LinearLayout walletFragmentLayout;

  public final ImageView walletLogo;

  public final ImageView walletPartialFailureIndicator;

  public final TextView walletPartialFailureLabel;

  public final LinearLayout walletPartialFailureLayout;

  public final RecyclerView walletRecyclerView;

  public final TextView walletReloadConfirmLabel;

  public final LinearLayout walletReloadIndicator;

  public final TextView walletSelectionLabel;

  private FragmentWalletDisplayLayoutBinding(LinearLayout rootView,
      LinearLayout graySpace, Button selectCardButton,
      LinearLayout walletFragmentLayout, ImageView walletLogo,
      ImageView walletPartialFailureIndicator, TextView walletPartialFailureLabel,
      LinearLayout walletPartialFailureLayout, RecyclerView walletRecyclerView,
      TextView walletReloadConfirmLabel, LinearLayout walletReloadIndicator,
      TextView walletSelectionLabel) {
    this.rootView = rootView;
    this.graySpace = graySpace;
    this.selectCardButton = selectCardButton;
    this.walletFragmentLayout = walletFragmentLayout;
    this.walletLogo = walletLogo;
    this.walletPartialFailureIndicator = walletPartialFailureIndicator;
    this.walletPartialFailureLabel = walletPartialFailureLabel;
    this.walletPartialFailureLayout = walletPartialFailureLayout;
    this.walletRecyclerView = walletRecyclerView;
    this.walletReloadConfirmLabel = walletReloadConfirmLabel;
    this.walletReloadIndicator = walletReloadIndicator;
    this.walletSelectionLabel = walletSelectionLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWalletDisplayLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentWalletDisplayLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; false keeps
    // the inflater from attaching, so the view is added at most once, by the step below.
    View root = inflater.inflate(R.layout.fragment_wallet_display_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWalletDisplayLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and id is overwritten before each one, so when several views are
      // absent only the first in this sequence is named in the exception.
      id = R.id.graySpace;
      LinearLayout graySpace = ViewBindings.findChildViewById(rootView, id);
      if (graySpace == null) {
        break missingId;
      }

      id = R.id.selectCardButton;
      Button selectCardButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCardButton == null) {
        break missingId;
      }

      // The layout's root is the wallet container itself, so it is cast rather than looked up. A
      // root that is not a LinearLayout fails here with ClassCastException, after graySpace and
      // selectCardButton have already been found.
      LinearLayout walletFragmentLayout = (LinearLayout) rootView;

      id = R.id.walletLogo;
      ImageView walletLogo = ViewBindings.findChildViewById(rootView, id);
      if (walletLogo == null) {
        break missingId;
      }

      id = R.id.walletPartialFailureIndicator;
      ImageView walletPartialFailureIndicator = ViewBindings.findChildViewById(rootView, id);
      if (walletPartialFailureIndicator == null) {
        break missingId;
      }

      id = R.id.walletPartialFailureLabel;
      TextView walletPartialFailureLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletPartialFailureLabel == null) {
        break missingId;
      }

      id = R.id.walletPartialFailureLayout;
      LinearLayout walletPartialFailureLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletPartialFailureLayout == null) {
        break missingId;
      }

      id = R.id.walletRecyclerView;
      RecyclerView walletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerView == null) {
        break missingId;
      }

      id = R.id.walletReloadConfirmLabel;
      TextView walletReloadConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletReloadConfirmLabel == null) {
        break missingId;
      }

      id = R.id.walletReloadIndicator;
      LinearLayout walletReloadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (walletReloadIndicator == null) {
        break missingId;
      }

      id = R.id.walletSelectionLabel;
      TextView walletSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletSelectionLabel == null) {
        break missingId;
      }

      // Reached only when all ten looked-up views are non-null.
      return new FragmentWalletDisplayLayoutBinding((LinearLayout) rootView, graySpace,
          selectCardButton, walletFragmentLayout, walletLogo, walletPartialFailureIndicator,
          walletPartialFailureLabel, walletPartialFailureLayout, walletRecyclerView,
          walletReloadConfirmLabel, walletReloadIndicator, walletSelectionLabel);
    }
    // Turns the numeric id left by the break into its full resource name for the message; for
    // example, if walletLogo is absent, id still holds R.id.walletLogo and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
