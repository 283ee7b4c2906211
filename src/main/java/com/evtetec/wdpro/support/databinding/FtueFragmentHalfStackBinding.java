/*
 * Gives typed access to the half-height stacked FTUE layout: a card holding a title, description,
 * image, close control, spacers and a HyperionButton action. The inflate overloads create the tree
 * and pass its root to bind. Bind fills ten fields from nine ID lookups and one alias of the root.
 * It returns an instance only if every lookup succeeds; otherwise it throws naming the first
 * missing ID. Because background and the root are the same object, changes made through one are
 * visible through the other.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FtueFragmentHalfStackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HyperionButton action;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  public final ConstraintLayout background;

  public final ConstraintLayout card;

  public final TextView close;

  /**
   * Typed as FrameLayout although used as a spacer, so the cast in bind depends on the layout
   * declaring a FrameLayout under this ID.
   */
  public final FrameLayout closeSpacer;

  public final ConstraintLayout content;

  public final TextView description;

  public final ImageView image;

  /**
   * An android.widget.Space, which takes up room in the layout but draws nothing.
   */
  public final Space imageSpacer;

  public final TextView title;

  private FtueFragmentHalfStackBinding(ConstraintLayout rootView,
      HyperionButton action, ConstraintLayout background,
      ConstraintLayout card, TextView close, FrameLayout closeSpacer,
      ConstraintLayout content, TextView description,
      ImageView image, Space imageSpacer, TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.background = background;
    this.card = card;
    this.close = close;
    this.closeSpacer = closeSpacer;
    this.content = content;
    this.description = description;
    this.image = image;
    this.imageSpacer = imageSpacer;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FtueFragmentHalfStackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FtueFragmentHalfStackBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent only supplies layout params; attaching needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ftue_fragment_half_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FtueFragmentHalfStackBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any break leaves id set to the lookup that failed. The background step assigns no ID, so it
    // can never be the one reported.
    missingId: {
      id = R.id.action;
      HyperionButton action = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The root layout itself serves as the background view.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // If the layout's top element is not a ConstraintLayout, the background cast above has
      // already thrown ClassCastException before this lookup runs.
      id = R.id.card;
      ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_spacer;
      FrameLayout closeSpacer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeSpacer == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_spacer;
      Space imageSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (imageSpacer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once already cast as background, so both
      // fields refer to one view.
      return new FtueFragmentHalfStackBinding((ConstraintLayout) rootView, action, background, card,
          close, closeSpacer, content, description, image, imageSpacer, title);
    }
    // The resource name here is the full "package:type/entry" form of the ID left in id by the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
