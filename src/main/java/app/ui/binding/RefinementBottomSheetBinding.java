/*
 * Binds a refinement bottom sheet under a ConstraintLayout root: a header container with a title
 * and a close button, a clear-all text, an included error layout, a RecyclerView of refinements
 * and an extended floating action button. Only bind is offered, so the view tree must be inflated
 * elsewhere and passed in. bind checks seven ids in order and wraps the error include in an
 * ErrorMessageBinding. It ends with a NullPointerException naming the first id it can't find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.resources.ViewIds;

public final class RefinementBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearAllText;

  /**
   * Holds the nested binding of the included error layout, not the include's root view.
   */
  @NonNull
  public final ErrorMessageBinding errorLayout;

  /**
   * Filled from the header_refinement id, so the field name and the id differ.
   */
  @NonNull
  public final ConstraintLayout refinementHeader;

  @NonNull
  public final ImageButton iconClose;

  @NonNull
  public final TextView refinementHeaderTitle;

  @NonNull
  public final RecyclerView refinementRecyclerView;

  @NonNull
  public final ExtendedFloatingActionButton seeResultsFab;

  private RefinementBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearAllText, @NonNull ErrorMessageBinding errorLayout,
      @NonNull ConstraintLayout refinementHeader, @NonNull ImageButton iconClose,
      @NonNull TextView refinementHeaderTitle, @NonNull RecyclerView refinementRecyclerView,
      @NonNull ExtendedFloatingActionButton seeResultsFab) {
    this.rootView = rootView;
    this.clearAllText = clearAllText;
    this.errorLayout = errorLayout;
    this.refinementHeader = refinementHeader;
    this.iconClose = iconClose;
    this.refinementHeaderTitle = refinementHeaderTitle;
    this.refinementRecyclerView = refinementRecyclerView;
    this.seeResultsFab = seeResultsFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefinementBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.clear_all_text;
      TextView clearAllText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clearAllText == null) {
        break missingId;
      }

      id = ViewIds.errorLayout;
      // Fetched as a plain View, so any root type of the included layout is accepted before
      // ErrorMessageBinding.bind resolves its children.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs in the middle of the sequence and isn't caught here, so if the nested bind throws,
      // the five later ids are never checked.
      ErrorMessageBinding binding_errorLayout = ErrorMessageBinding.bind(errorLayout);

      id = ViewIds.header_refinement;
      ConstraintLayout refinementHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (refinementHeader == null) {
        break missingId;
      }

      id = ViewIds.icon_close;
      ImageButton iconClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = ViewIds.refinement_header_title;
      TextView refinementHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refinementHeaderTitle == null) {
        break missingId;
      }

      id = ViewIds.refinement_recycler_view;
      RecyclerView refinementRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (refinementRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.see_results_fab;
      // The button must be an ExtendedFloatingActionButton; a plain floating action button under
      // this id fails the cast.
      ExtendedFloatingActionButton seeResultsFab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (seeResultsFab == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups, so a wrong root type shows up as
      // ClassCastException once the children are known to exist.
      return new RefinementBottomSheetBinding((ConstraintLayout) rootView, clearAllText,
          binding_errorLayout, refinementHeader, iconClose, refinementHeaderTitle,
          refinementRecyclerView, seeResultsFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
