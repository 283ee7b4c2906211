/*
 * Gives typed access to the eight child views of the scan linking hub layout under a
 * ConstraintLayout root. The inflate overloads build the tree and call bind. Bind checks each
 * child in a fixed order and returns an instance only when all are found; the first lookup that
 * fails ends the search and becomes an exception. The private constructor only stores what bind
 * found, so no binding exists with a null view field.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentScanLinkingHubBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget the layout uses under this ID is accepted without a
   * cast.
   */
  public final View confirmationBackground;

  public final TextView confirmationLabel;

  public final ConstraintLayout grayConfirmationContainer;

  public final FrameLayout grayRectangle;

  public final TextView iconConfirmation;

  public final TextView lookingTextView;

  public final LinearLayout scannerFragmentContainer;

  public final FrameLayout scannerFrameLayout;

  private FragmentScanLinkingHubBinding(ConstraintLayout rootView,
      View confirmationBackground, TextView confirmationLabel,
      ConstraintLayout grayConfirmationContainer, FrameLayout grayRectangle,
      TextView iconConfirmation, TextView lookingTextView,
      LinearLayout scannerFragmentContainer, FrameLayout scannerFrameLayout) {
    this.rootView = rootView;
    this.confirmationBackground = confirmationBackground;
    this.confirmationLabel = confirmationLabel;
    this.grayConfirmationContainer = grayConfirmationContainer;
    this.grayRectangle = grayRectangle;
    this.iconConfirmation = iconConfirmation;
    this.lookingTextView = lookingTextView;
    this.scannerFragmentContainer = scannerFragmentContainer;
    this.scannerFrameLayout = scannerFrameLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root has no container layout params and stays detached.
   */
  public static FragmentScanLinkingHubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScanLinkingHubBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_linking_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScanLinkingHubBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The order of the checks decides which ID is reported. For example, if both grayRectangle and
    // lookingTextView are absent, the loop stops at grayRectangle (checked fourth) and
    // lookingTextView is never looked up.
    missingId: {
      id = R.id.confirmationBackground;
      // This is the one lookup without a cast, which matches the plain View field type.
      View confirmationBackground = ViewBindings.findChildViewById(rootView, id);
      if (confirmationBackground == null) {
        break missingId;
      }

      id = R.id.confirmationLabel;
      TextView confirmationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmationLabel == null) {
        break missingId;
      }

      id = R.id.grayConfirmationContainer;
      // The cast needs the view found under this ID to be a ConstraintLayout or a subclass of it;
      // any other type throws ClassCastException.
      ConstraintLayout grayConfirmationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (grayConfirmationContainer == null) {
        break missingId;
      }

      id = R.id.grayRectangle;
      FrameLayout grayRectangle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (grayRectangle == null) {
        break missingId;
      }

      id = R.id.iconConfirmation;
      TextView iconConfirmation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconConfirmation == null) {
        break missingId;
      }

      id = R.id.lookingTextView;
      TextView lookingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lookingTextView == null) {
        break missingId;
      }

      id = R.id.scannerFragmentContainer;
      LinearLayout scannerFragmentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scannerFragmentContainer == null) {
        break missingId;
      }

      // The ID is written in a different case style from the field it fills, so renaming either
      // one means keeping the two in step by hand.
      id = R.id.scanner_frame_layout;
      FrameLayout scannerFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scannerFrameLayout == null) {
        break missingId;
      }

      return new FragmentScanLinkingHubBinding((ConstraintLayout) rootView, confirmationBackground,
          confirmationLabel, grayConfirmationContainer, grayRectangle, iconConfirmation,
          lookingTextView, scannerFragmentContainer, scannerFrameLayout);
    }
    // The message carries the full resource name of the ID left in id by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
