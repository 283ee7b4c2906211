/*
 * Gives typed access to the views of the payment-options layout, whose root is a FrameLayout.
 * inflate builds the view tree from R.layout.fragment_payment_options and passes its root to bind.
 * bind looks up each required child by id and hands the results to the private constructor, which
 * stores them in public final fields. The constructor is reached only through bind, and bind
 * returns only after every lookup succeeded, so no field of a returned instance is null. A layout
 * lacking any of these ids makes bind throw a NullPointerException naming the first id it failed
 * to find, so the layout and this class have to change together.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;

public final class FragmentPaymentOptionsBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot. bind casts the view it receives to
   * FrameLayout, so the layout's root element must be a FrameLayout or a subclass of it.
   */
  private final FrameLayout rootView;

  /**
   * Each ImageView field ending in CardIconView is filled from the lookup of the id with the same
   * name. A layout that drops any of those ids makes bind fail instead of leaving the field null.
   */
  public final ImageView amxCardIconView;

  public final TextView cardLimitWarningLabel;

  public final LinearLayout cardLimitWarningLayout;

  public final LinearLayout cardLogoLayout;

  /**
   * Fields with the prefixes creditCard, dvicCard, giftCard and rewardsCard each form the same
   * set: an outer LinearLayout, a selection LinearLayout, an ImageButton and a summary TextView.
   * bind resolves them together with every other id, with no separate step for each group.
   */
  public final LinearLayout creditCardOuterLayout;

  public final LinearLayout creditCardSelectionLayout;

  public final ImageButton creditCardSlideRightButton;

  public final TextView creditCardSummaryDescription;

  public final ImageView dinersCardIconView;

  public final ImageView disVisaCardIconView;

  public final ImageView discoverCardIconView;

  public final ImageView dvicCardIconView;

  public final LinearLayout dvicCardOuterLayout;

  public final LinearLayout dvicCardSelectionLayout;

  public final ImageButton dvicCardSlideRightButton;

  public final TextView dvicCardSummaryDescription;

  public final ImageView giftCardIconView;

  public final LinearLayout giftCardOuterLayout;

  public final LinearLayout giftCardSelectionLayout;

  public final ImageButton giftCardSlideRightButton;

  public final TextView giftCardSummaryDescription;

  /**
   * Only the giftCard group has this second TextView next to its summary description.
   */
  public final TextView giftCardSummaryHint;

  public final ImageView masCardIconView;

  public final LinearLayout payMethodSelectLayout;

  public final ImageView rewardsCardIconView;

  public final LinearLayout rewardsCardOuterLayout;

  public final LinearLayout rewardsCardSelectionLayout;

  public final ImageButton rewardsCardSlideRightButton;

  public final TextView rewardsCardSummaryDescription;

  public final ImageView visaCardIconView;

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent type to be resolved
   * against. The caller must add the returned root to a hierarchy itself.
   */
  public static FragmentPaymentOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly. With a null parent and false, this behaves like the one-argument form.
   */
  public static FragmentPaymentOptionsBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent's type
    // without attaching. Attaching inside the inflater would make inflate return the parent rather
    // than the layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_payment_options, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws, the root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way an instance is created. The constructor only stores its
   * arguments, in the same order as the field list, and checks nothing.
   */
  private FragmentPaymentOptionsBinding(FrameLayout rootView,
      ImageView amxCardIconView, TextView cardLimitWarningLabel,
      LinearLayout cardLimitWarningLayout, LinearLayout cardLogoLayout,
      LinearLayout creditCardOuterLayout,
      LinearLayout creditCardSelectionLayout,
      ImageButton creditCardSlideRightButton,
      TextView creditCardSummaryDescription, ImageView dinersCardIconView,
      ImageView disVisaCardIconView, ImageView discoverCardIconView,
      ImageView dvicCardIconView, LinearLayout dvicCardOuterLayout,
      LinearLayout dvicCardSelectionLayout,
      ImageButton dvicCardSlideRightButton,
      TextView dvicCardSummaryDescription, ImageView giftCardIconView,
      LinearLayout giftCardOuterLayout, LinearLayout giftCardSelectionLayout,
      ImageButton giftCardSlideRightButton,
      TextView giftCardSummaryDescription, TextView giftCardSummaryHint,
      ImageView masCardIconView, LinearLayout payMethodSelectLayout,
      ImageView rewardsCardIconView, LinearLayout rewardsCardOuterLayout,
      LinearLayout rewardsCardSelectionLayout,
      ImageButton rewardsCardSlideRightButton,
      TextView rewardsCardSummaryDescription, ImageView visaCardIconView) {
    this.rootView = rootView;
    this.amxCardIconView = amxCardIconView;
    this.cardLimitWarningLabel = cardLimitWarningLabel;
    this.cardLimitWarningLayout = cardLimitWarningLayout;
    this.cardLogoLayout = cardLogoLayout;
    this.creditCardOuterLayout = creditCardOuterLayout;
    this.creditCardSelectionLayout = creditCardSelectionLayout;
    this.creditCardSlideRightButton = creditCardSlideRightButton;
    this.creditCardSummaryDescription = creditCardSummaryDescription;
    this.dinersCardIconView = dinersCardIconView;
    this.disVisaCardIconView = disVisaCardIconView;
    this.discoverCardIconView = discoverCardIconView;
    this.dvicCardIconView = dvicCardIconView;
    this.dvicCardOuterLayout = dvicCardOuterLayout;
    this.dvicCardSelectionLayout = dvicCardSelectionLayout;
    this.dvicCardSlideRightButton = dvicCardSlideRightButton;
    this.dvicCardSummaryDescription = dvicCardSummaryDescription;
    this.giftCardIconView = giftCardIconView;
    this.giftCardOuterLayout = giftCardOuterLayout;
    this.giftCardSelectionLayout = giftCardSelectionLayout;
    this.giftCardSlideRightButton = giftCardSlideRightButton;
    this.giftCardSummaryDescription = giftCardSummaryDescription;
    this.giftCardSummaryHint = giftCardSummaryHint;
    this.masCardIconView = masCardIconView;
    this.payMethodSelectLayout = payMethodSelectLayout;
    this.rewardsCardIconView = rewardsCardIconView;
    this.rewardsCardOuterLayout = rewardsCardOuterLayout;
    this.rewardsCardSelectionLayout = rewardsCardSelectionLayout;
    this.rewardsCardSlideRightButton = rewardsCardSlideRightButton;
    this.rewardsCardSummaryDescription = rewardsCardSummaryDescription;
    this.visaCardIconView = visaCardIconView;
  }

  /**
   * Accepts any tree, not only one built by inflate, provided its root is a FrameLayout and every
   * id below is present beneath that root.
   */
  public static FragmentPaymentOptionsBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      id = R.id.amxCardIconView;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none has the id. Its generic result is cast to the declared type on
      // assignment, so a view of the wrong class under this id throws ClassCastException instead
      // of the missing-view error.
      ImageView amxCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (amxCardIconView == null) {
        break missingId;
      }

      id = R.id.cardLimitWarningLabel;
      TextView cardLimitWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLimitWarningLabel == null) {
        break missingId;
      }

      // The lookup order only affects which id is reported. Ids are tried in ASCII order of their
      // names, so if both cardLimitWarningLabel and cardLimitWarningLayout are absent, the error
      // names the Label id.
      id = R.id.cardLimitWarningLayout;
      LinearLayout cardLimitWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLimitWarningLayout == null) {
        break missingId;
      }

      id = R.id.cardLogoLayout;
      LinearLayout cardLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoLayout == null) {
        break missingId;
      }

      id = R.id.creditCardOuterLayout;
      LinearLayout creditCardOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardOuterLayout == null) {
        break missingId;
      }

      id = R.id.creditCardSelectionLayout;
      LinearLayout creditCardSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSelectionLayout == null) {
        break missingId;
      }

      id = R.id.creditCardSlideRightButton;
      ImageButton creditCardSlideRightButton = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSlideRightButton == null) {
        break missingId;
      }

      id = R.id.creditCardSummaryDescription;
      TextView creditCardSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSummaryDescription == null) {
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

      id = R.id.dvicCardIconView;
      ImageView dvicCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (dvicCardIconView == null) {
        break missingId;
      }

      id = R.id.dvicCardOuterLayout;
      LinearLayout dvicCardOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (dvicCardOuterLayout == null) {
        break missingId;
      }

      id = R.id.dvicCardSelectionLayout;
      LinearLayout dvicCardSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dvicCardSelectionLayout == null) {
        break missingId;
      }

      id = R.id.dvicCardSlideRightButton;
      ImageButton dvicCardSlideRightButton = ViewBindings.findChildViewById(rootView, id);
      if (dvicCardSlideRightButton == null) {
        break missingId;
      }

      id = R.id.dvicCardSummaryDescription;
      TextView dvicCardSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (dvicCardSummaryDescription == null) {
        break missingId;
      }

      id = R.id.giftCardIconView;
      ImageView giftCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardIconView == null) {
        break missingId;
      }

      id = R.id.giftCardOuterLayout;
      LinearLayout giftCardOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardOuterLayout == null) {
        break missingId;
      }

      id = R.id.giftCardSelectionLayout;
      LinearLayout giftCardSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardSelectionLayout == null) {
        break missingId;
      }

      id = R.id.giftCardSlideRightButton;
      ImageButton giftCardSlideRightButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardSlideRightButton == null) {
        break missingId;
      }

      id = R.id.giftCardSummaryDescription;
      TextView giftCardSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (giftCardSummaryDescription == null) {
        break missingId;
      }

      id = R.id.giftCardSummaryHint;
      TextView giftCardSummaryHint = ViewBindings.findChildViewById(rootView, id);
      if (giftCardSummaryHint == null) {
        break missingId;
      }

      id = R.id.masCardIconView;
      ImageView masCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (masCardIconView == null) {
        break missingId;
      }

      id = R.id.payMethodSelectLayout;
      LinearLayout payMethodSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (payMethodSelectLayout == null) {
        break missingId;
      }

      id = R.id.rewardsCardIconView;
      ImageView rewardsCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCardIconView == null) {
        break missingId;
      }

      id = R.id.rewardsCardOuterLayout;
      LinearLayout rewardsCardOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCardOuterLayout == null) {
        break missingId;
      }

      id = R.id.rewardsCardSelectionLayout;
      LinearLayout rewardsCardSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCardSelectionLayout == null) {
        break missingId;
      }

      id = R.id.rewardsCardSlideRightButton;
      ImageButton rewardsCardSlideRightButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCardSlideRightButton == null) {
        break missingId;
      }

      id = R.id.rewardsCardSummaryDescription;
      TextView rewardsCardSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCardSummaryDescription == null) {
        break missingId;
      }

      // This is the last lookup. Because the return below is the block's final statement, the
      // block can end early only through a break.
      id = R.id.visaCardIconView;
      ImageView visaCardIconView = ViewBindings.findChildViewById(rootView, id);
      if (visaCardIconView == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root that is not a FrameLayout
      // therefore fails here with ClassCastException even when all children exist.
      return new FragmentPaymentOptionsBinding((FrameLayout) rootView, amxCardIconView,
          cardLimitWarningLabel, cardLimitWarningLayout, cardLogoLayout, creditCardOuterLayout,
          creditCardSelectionLayout, creditCardSlideRightButton, creditCardSummaryDescription,
          dinersCardIconView, disVisaCardIconView, discoverCardIconView, dvicCardIconView,
          dvicCardOuterLayout, dvicCardSelectionLayout, dvicCardSlideRightButton,
          dvicCardSummaryDescription, giftCardIconView, giftCardOuterLayout,
          giftCardSelectionLayout, giftCardSlideRightButton, giftCardSummaryDescription,
          giftCardSummaryHint, masCardIconView, payMethodSelectLayout, rewardsCardIconView,
          rewardsCardOuterLayout, rewardsCardSelectionLayout, rewardsCardSlideRightButton,
          rewardsCardSummaryDescription, visaCardIconView);
    }
    // Example: if payMethodSelectLayout is the only absent id, every earlier lookup succeeds, id
    // equals R.id.payMethodSelectLayout, and getResourceName returns that id's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no try block. A layout
    // mismatch surfaces at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
