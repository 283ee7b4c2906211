/*
 * Wraps an already inflated ConstraintLayout that holds a RecyclerView for recommendations and a
 * title text for the no-result case. There is no inflate here, so callers hand the root to bind.
 * bind looks up the list, then the title, and either builds the binding or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendationsRecyclerView;

  @NonNull
  public final TextView recommenderNoResultTitle;

  private RecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recommendationsRecyclerView,
      @NonNull TextView recommenderNoResultTitle) {
    this.rootView = rootView;
    this.recommendationsRecyclerView = recommendationsRecyclerView;
    this.recommenderNoResultTitle = recommenderNoResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out to the throw below. id holds the most recent lookup at that
    // point, so it is the missing one.
    missingId: {
      id = ViewIds.recommendationsRecyclerView;
      RecyclerView recommendationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.recommenderNoResultTitle;
      TextView recommenderNoResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommenderNoResultTitle == null) {
        break missingId;
      }

      // The cast comes after both lookups, so ClassCastException surfaces only when both children
      // exist but the root is not a ConstraintLayout.
      return new RecommendationsBinding((ConstraintLayout) rootView, recommendationsRecyclerView,
          recommenderNoResultTitle);
    }
    // getResourceName yields the full name in package:type/entry form, for example ending in
    // id/recommenderNoResultTitle when the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
