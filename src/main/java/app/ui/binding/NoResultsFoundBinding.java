/*
 * Binds an empty-results layout that combines a RecommendedChipGroup with two included
 * sub-layouts, each wrapped in its own binding. bind finds the include roots by id and passes them
 * to RecommendationsBinding.bind and SadnessViewBinding.bind, so this binding gives typed access
 * down two levels. inflate creates the layout and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.compound_views.RecommendedChipGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoResultsFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecommendedChipGroup recommendedTerms;

  @NonNull
  public final RecommendationsBinding recommenderNoResult;

  @NonNull
  public final SadnessViewBinding sadness;

  private NoResultsFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecommendedChipGroup recommendedTerms,
      @NonNull RecommendationsBinding recommenderNoResult, @NonNull SadnessViewBinding sadness) {
    this.rootView = rootView;
    this.container = container;
    this.recommendedTerms = recommendedTerms;
    this.recommenderNoResult = recommenderNoResult;
    this.sadness = sadness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ViewIds.recommendedTerms;
      RecommendedChipGroup recommendedTerms = (RecommendedChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (recommendedTerms == null) {
        break missingId;
      }

      id = ViewIds.recommenderNoResult;
      // Only the include's root is found here; its own children are handled by the nested bind
      // call below.
      View recommenderNoResult = ViewBindings.findChildViewById(rootView, id);
      if (recommenderNoResult == null) {
        break missingId;
      }
      RecommendationsBinding binding_recommenderNoResult = RecommendationsBinding.bind(recommenderNoResult);

      // The lookup id is sadnessView, while the field is named sadness.
      id = ViewIds.sadnessView;
      View sadness = ViewBindings.findChildViewById(rootView, id);
      if (sadness == null) {
        break missingId;
      }
      // SadnessViewBinding.bind casts this view to ConstraintLayout and requires its image and
      // text children, so a failure there throws with the inner id, such as no_results_found_text,
      // not sadnessView.
      SadnessViewBinding binding_sadness = SadnessViewBinding.bind(sadness);

      return new NoResultsFoundBinding((ConstraintLayout) rootView, container, recommendedTerms,
          binding_recommenderNoResult, binding_sadness);
    }
    // Only ids checked directly in this method reach this line; failures inside the nested bind
    // calls throw from there instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NoResultsFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.no_results_found_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NoResultsFoundBinding.bind(root);
  }
}
