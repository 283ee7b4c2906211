/*
 * Binds a refinement chip section on a ConstraintLayout root: a title text, two further text views
 * and a ChipGroup container. inflate delegates to bind, which looks up the four children in a
 * fixed order and throws on the first one that is missing. As a result, every exposed field is
 * non-null on any instance that is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefinementViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chipsTitle;

  @NonNull
  public final TextView lessChipsText;

  @NonNull
  public final TextView moreChipsText;

  /**
   * A ChipGroup in this layout; if the view under this id has another type, the cast in bind
   * throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ChipGroup refinementsContainer;

  private RefinementViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chipsTitle,
      @NonNull TextView lessChipsText, @NonNull TextView moreChipsText,
      @NonNull ChipGroup refinementsContainer) {
    this.rootView = rootView;
    this.chipsTitle = chipsTitle;
    this.lessChipsText = lessChipsText;
    this.moreChipsText = moreChipsText;
    this.refinementsContainer = refinementsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefinementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the section's own root comes back, then attaches it to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutResources.refinement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefinementViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is chips_title, less_chips_text, more_chips_text, refinements_container; if only
      // the container is missing, the first three lookups succeed and the message names
      // refinements_container.
      id = ViewIds.chips_title;
      TextView chipsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipsTitle == null) {
        break missingId;
      }

      id = ViewIds.less_chips_text;
      TextView lessChipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lessChipsText == null) {
        break missingId;
      }

      id = ViewIds.more_chips_text;
      TextView moreChipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreChipsText == null) {
        break missingId;
      }

      id = ViewIds.refinements_container;
      ChipGroup refinementsContainer = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (refinementsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RefinementViewBinding((ConstraintLayout) rootView, chipsTitle, lessChipsText,
          moreChipsText, refinementsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
