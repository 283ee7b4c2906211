/*
 * Gives typed access to the step-by-step half FTUE layout under a ConstraintLayout root. That
 * layout holds a HyperionButton action inside a FrameLayout wrapper, a close control, spacers, an
 * image, text views, a ScrollView and a RecyclerView of steps. The inflate overloads create the
 * tree and pass its root to bind. Bind performs eleven ID lookups in a fixed order and builds the
 * binding only when all eleven return views. The first null ends the search and is reported by
 * resource name in a NullPointerException.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FtueFragmentStepByStepHalfBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HyperionButton action;

  /**
   * A separate FrameLayout bound next to action; bind does not check that action sits inside it.
   */
  public final FrameLayout actionWrapper;

  public final TextView close;

  public final FrameLayout closeSpacer;

  public final ConstraintLayout content;

  public final TextView description;

  public final ImageView image;

  /**
   * A Space view, which reserves layout room but draws nothing; the cast in bind requires exactly
   * this type or a subclass.
   */
  public final Space imageSpacer;

  public final ScrollView scrollview;

  /**
   * Only the RecyclerView is bound here; adapter and layout manager are not set.
   */
  public final RecyclerView stepByStep;

  public final TextView title;

  private FtueFragmentStepByStepHalfBinding(ConstraintLayout rootView,
      HyperionButton action, FrameLayout actionWrapper,
      TextView close, FrameLayout closeSpacer, ConstraintLayout content,
      TextView description, ImageView image, Space imageSpacer,
      ScrollView scrollview, RecyclerView stepByStep, TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.actionWrapper = actionWrapper;
    this.close = close;
    this.closeSpacer = closeSpacer;
    this.content = content;
    this.description = description;
    this.image = image;
    this.imageSpacer = imageSpacer;
    this.scrollview = scrollview;
    this.stepByStep = stepByStep;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no container layout params and is left detached.
   */
  public static FtueFragmentStepByStepHalfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FtueFragmentStepByStepHalfBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attachment happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ftue_fragment_step_by_step_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FtueFragmentStepByStepHalfBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. For example, if scrollview and step_by_step are both missing,
    // the ninth lookup (scrollview) breaks out first, so only scrollview is named and step_by_step
    // is never searched.
    missingId: {
      id = R.id.action;
      // A view of another class under this ID throws ClassCastException here rather than reaching
      // the missing-view path.
      HyperionButton action = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_wrapper;
      FrameLayout actionWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionWrapper == null) {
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

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.step_by_step;
      RecyclerView stepByStep = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stepByStep == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so no field of the returned binding is
      // null.
      return new FtueFragmentStepByStepHalfBinding((ConstraintLayout) rootView, action,
          actionWrapper, close, closeSpacer, content, description, image, imageSpacer, scrollview,
          stepByStep, title);
    }
    // getResourceName converts the failing int ID into its full "package:type/entry" name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
