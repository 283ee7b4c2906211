/*
 * Binds a layout under a ConstraintLayout root that holds a single ChipGroup of applied
 * refinements. bind fails with a NullPointerException naming container_applied_refinements when
 * the group is missing. inflate creates the tree, optionally attaches it and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class RefinementsAppliedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup appliedRefinements;

  private RefinementsAppliedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup appliedRefinements) {
    this.rootView = rootView;
    this.appliedRefinements = appliedRefinements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefinementsAppliedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.container_applied_refinements;
      // The appliedRefinements field comes from the container_applied_refinements id. The cast
      // throws ClassCastException if that view isn't a ChipGroup.
      ChipGroup appliedRefinements = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (appliedRefinements == null) {
        break missingId;
      }

      return new RefinementsAppliedViewBinding((ConstraintLayout) rootView, appliedRefinements);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RefinementsAppliedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies layout params, with attaching left to addView below.
    View root = inflater.inflate(LayoutResources.layout_refinements_applied_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
