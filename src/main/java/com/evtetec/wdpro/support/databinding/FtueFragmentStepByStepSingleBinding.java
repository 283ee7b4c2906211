/*
 * Binds the views of R.layout.ftue_fragment_step_by_step_single to typed fields. Either inflate
 * overload builds the layout and passes it to bind. bind finds seven required children by id and
 * hands them, with the root cast to ConstraintLayout, to the private constructor. bind is the only
 * caller of that constructor, so an instance exists only when all seven children were found;
 * otherwise bind throws, naming the first missing id. The fields are final, so a binding points at
 * the same views for its whole life.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class FtueFragmentStepByStepSingleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final HyperionButton action;

  public final LinearLayout content;

  public final TextView description;

  public final ImageView image;

  public final ScrollView scrollview;

  public final RecyclerView stepByStep;

  public final TextView title;

  private FtueFragmentStepByStepSingleBinding(ConstraintLayout rootView,
      HyperionButton action, LinearLayout content,
      TextView description, ImageView image, ScrollView scrollview,
      RecyclerView stepByStep, TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.content = content;
    this.description = description;
    this.image = image;
    this.scrollview = scrollview;
    this.stepByStep = stepByStep;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FtueFragmentStepByStepSingleBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FtueFragmentStepByStepSingleBinding inflate(
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params for
    // the root from it without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.ftue_fragment_step_by_step_single, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FtueFragmentStepByStepSingleBinding bind(
      View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.action;
      HyperionButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.step_by_step;
      RecyclerView stepByStep = ViewBindings.findChildViewById(rootView, id);
      if (stepByStep == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new FtueFragmentStepByStepSingleBinding((ConstraintLayout) rootView, action, content,
          description, image, scrollview, stepByStep, title);
    }
    // id still holds the lookup that failed. For example, if description is missing, action and
    // content were found and id equals R.id.description here; getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
