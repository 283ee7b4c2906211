/*
 * Wraps onboarding_card, a ConstraintLayout root with a LinearLayout named paginator and a
 * RecyclerView of wizard items. Callers get the tree from inflate or hand an existing one to bind.
 * bind resolves both children by id and throws a NullPointerException naming the first absent one.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class OnboardingCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout paginator;

  public final RecyclerView wizardItems;

  private OnboardingCardBinding(ConstraintLayout rootView,
      LinearLayout paginator, RecyclerView wizardItems) {
    this.rootView = rootView;
    this.paginator = paginator;
    this.wizardItems = wizardItems;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OnboardingCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingCardBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent, if given, only supplies layout params. Attaching
    // waits on attachToParent.
    View root = inflater.inflate(R.layout.onboarding_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingCardBinding bind(View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // paginator is checked before wizard_items, so if both are absent the error names paginator.
      id = R.id.paginator;
      LinearLayout paginator = ViewBindings.findChildViewById(rootView, id);
      if (paginator == null) {
        break missingId;
      }

      id = R.id.wizard_items;
      RecyclerView wizardItems = ViewBindings.findChildViewById(rootView, id);
      if (wizardItems == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new OnboardingCardBinding((ConstraintLayout) rootView, paginator, wizardItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
