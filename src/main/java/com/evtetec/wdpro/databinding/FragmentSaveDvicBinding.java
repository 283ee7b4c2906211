/*
 * Gives typed access to the views of the fragment_save_dvic layout, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind. bind looks up fifteen child views in ASCII
 * order of their id names and, only if all are present, passes them to the private constructor to
 * store in public final fields. The first absent id stops the lookups, and bind throws a
 * NullPointerException carrying that id's resource name, so no instance ever has a null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;

public final class FragmentSaveDvicBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dvicApprovalHeader;

  public final TextView dvicApprovalHeaderDisclaimer;

  public final TextView dvicApprovalText;

  public final LinearLayout dvicCardContainer;

  public final TextView dvicCardHolderNmTxtView;

  /**
   * Declared as AppCompatImageView rather than ImageView. The view under dvicCardImageHolder must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  public final AppCompatImageView dvicCardImageHolder;

  public final TextView dvicCardIssuerTitle;

  public final LinearLayout dvicCardTileLayout;

  public final LinearLayout dvicDisplayOuterLayout;

  /**
   * dvicSaveCardToProfile is a CheckBox and dvicSavePaymentCard a Button. bind only fetches them,
   * so listeners and checked state are left to the caller.
   */
  public final CheckBox dvicSaveCardToProfile;

  public final Button dvicSavePaymentCard;

  public final TextView dvicTokenTxtView;

  public final TextView dvicTokenTxtViewPrefix;

  /**
   * Typed as TextView, so the layout may put any TextView subclass, a Button included, under this
   * id.
   */
  public final TextView removeDvicButton;

  /**
   * Typed as plain View, so any view class satisfies this lookup; bind checks only that it is
   * present.
   */
  public final View separatorLine;

  public static FragmentSaveDvicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSaveDvicBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the one-argument form, the root is never attached by the inflater itself. parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_save_dvic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentSaveDvicBinding(LinearLayout rootView,
      TextView dvicApprovalHeader, TextView dvicApprovalHeaderDisclaimer,
      TextView dvicApprovalText, LinearLayout dvicCardContainer,
      TextView dvicCardHolderNmTxtView, AppCompatImageView dvicCardImageHolder,
      TextView dvicCardIssuerTitle, LinearLayout dvicCardTileLayout,
      LinearLayout dvicDisplayOuterLayout, CheckBox dvicSaveCardToProfile,
      Button dvicSavePaymentCard, TextView dvicTokenTxtView,
      TextView dvicTokenTxtViewPrefix, TextView removeDvicButton,
      View separatorLine) {
    this.rootView = rootView;
    this.dvicApprovalHeader = dvicApprovalHeader;
    this.dvicApprovalHeaderDisclaimer = dvicApprovalHeaderDisclaimer;
    this.dvicApprovalText = dvicApprovalText;
    this.dvicCardContainer = dvicCardContainer;
    this.dvicCardHolderNmTxtView = dvicCardHolderNmTxtView;
    this.dvicCardImageHolder = dvicCardImageHolder;
    this.dvicCardIssuerTitle = dvicCardIssuerTitle;
    this.dvicCardTileLayout = dvicCardTileLayout;
    this.dvicDisplayOuterLayout = dvicDisplayOuterLayout;
    this.dvicSaveCardToProfile = dvicSaveCardToProfile;
    this.dvicSavePaymentCard = dvicSavePaymentCard;
    this.dvicTokenTxtView = dvicTokenTxtView;
    this.dvicTokenTxtViewPrefix = dvicTokenTxtViewPrefix;
    this.removeDvicButton = removeDvicButton;
    this.separatorLine = separatorLine;
  }

  /**
   * Works on any tree whose root is a LinearLayout and that holds all fifteen ids below the root,
   * not only one built by inflate.
   */
  public static FragmentSaveDvicBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      id = R.id.dvicApprovalHeader;
      TextView dvicApprovalHeader = ViewBindings.findChildViewById(rootView, id);
      if (dvicApprovalHeader == null) {
        break missingId;
      }

      // A name sorts before any longer name it prefixes, so dvicApprovalHeader is checked before
      // this id. If both are absent, the error names dvicApprovalHeader.
      id = R.id.dvicApprovalHeaderDisclaimer;
      TextView dvicApprovalHeaderDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (dvicApprovalHeaderDisclaimer == null) {
        break missingId;
      }

      id = R.id.dvicApprovalText;
      TextView dvicApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (dvicApprovalText == null) {
        break missingId;
      }

      id = R.id.dvicCardContainer;
      LinearLayout dvicCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dvicCardContainer == null) {
        break missingId;
      }

      id = R.id.dvicCardHolderNmTxtView;
      TextView dvicCardHolderNmTxtView = ViewBindings.findChildViewById(rootView, id);
      if (dvicCardHolderNmTxtView == null) {
        break missingId;
      }

      id = R.id.dvicCardImageHolder;
      AppCompatImageView dvicCardImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (dvicCardImageHolder == null) {
        break missingId;
      }

      id = R.id.dvicCardIssuerTitle;
      TextView dvicCardIssuerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dvicCardIssuerTitle == null) {
        break missingId;
      }

      id = R.id.dvicCardTileLayout;
      LinearLayout dvicCardTileLayout = ViewBindings.findChildViewById(rootView, id);
      if (dvicCardTileLayout == null) {
        break missingId;
      }

      id = R.id.dvicDisplayOuterLayout;
      LinearLayout dvicDisplayOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (dvicDisplayOuterLayout == null) {
        break missingId;
      }

      id = R.id.dvicSaveCardToProfile;
      CheckBox dvicSaveCardToProfile = ViewBindings.findChildViewById(rootView, id);
      if (dvicSaveCardToProfile == null) {
        break missingId;
      }

      id = R.id.dvicSavePaymentCard;
      Button dvicSavePaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (dvicSavePaymentCard == null) {
        break missingId;
      }

      id = R.id.dvicTokenTxtView;
      TextView dvicTokenTxtView = ViewBindings.findChildViewById(rootView, id);
      if (dvicTokenTxtView == null) {
        break missingId;
      }

      id = R.id.dvicTokenTxtViewPrefix;
      TextView dvicTokenTxtViewPrefix = ViewBindings.findChildViewById(rootView, id);
      if (dvicTokenTxtViewPrefix == null) {
        break missingId;
      }

      id = R.id.removeDvicButton;
      TextView removeDvicButton = ViewBindings.findChildViewById(rootView, id);
      if (removeDvicButton == null) {
        break missingId;
      }

      // This is the last id tried. If only separatorLine is missing, all fourteen earlier lookups
      // run before the error is raised.
      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type fails here with
      // ClassCastException even when all children were found.
      return new FragmentSaveDvicBinding((LinearLayout) rootView, dvicApprovalHeader,
          dvicApprovalHeaderDisclaimer, dvicApprovalText, dvicCardContainer, dvicCardHolderNmTxtView,
          dvicCardImageHolder, dvicCardIssuerTitle, dvicCardTileLayout, dvicDisplayOuterLayout,
          dvicSaveCardToProfile, dvicSavePaymentCard, dvicTokenTxtView, dvicTokenTxtViewPrefix,
          removeDvicButton, separatorLine);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, e.g. the
    // name of R.id.dvicTokenTxtView when that lookup is the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
