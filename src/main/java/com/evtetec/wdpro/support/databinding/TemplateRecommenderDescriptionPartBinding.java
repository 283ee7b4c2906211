/*
 * Binds the title and subtitle TextViews of the template_recommender_description_part layout,
 * whose root is a ConstraintLayout. inflate creates the tree and passes its root to bind, which
 * looks up the subtitle before the title, so when both are missing the exception names
 * recommender_description_subtitle.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateRecommenderDescriptionPartBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView recommenderDescriptionSubtitle;

  public final TextView recommenderDescriptionTitle;

  /**
   * Refers to the root itself, the same object getRoot() returns.
   */
  public final ConstraintLayout tmpshowcaseRoot;

  private TemplateRecommenderDescriptionPartBinding(ConstraintLayout rootView,
      TextView recommenderDescriptionSubtitle,
      TextView recommenderDescriptionTitle, ConstraintLayout tmpshowcaseRoot) {
    this.rootView = rootView;
    this.recommenderDescriptionSubtitle = recommenderDescriptionSubtitle;
    this.recommenderDescriptionTitle = recommenderDescriptionTitle;
    this.tmpshowcaseRoot = tmpshowcaseRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateRecommenderDescriptionPartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateRecommenderDescriptionPartBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned; a given parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_recommender_description_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateRecommenderDescriptionPartBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recommender_description_subtitle;
      TextView recommenderDescriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (recommenderDescriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.recommender_description_title;
      TextView recommenderDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommenderDescriptionTitle == null) {
        break missingId;
      }

      // Cast after both lookups succeed, so a wrong root type yields ClassCastException rather
      // than a missing-id error.
      ConstraintLayout tmpshowcaseRoot = (ConstraintLayout) rootView;

      return new TemplateRecommenderDescriptionPartBinding((ConstraintLayout) rootView,
          recommenderDescriptionSubtitle, recommenderDescriptionTitle, tmpshowcaseRoot);
    }
    // Reached only through a break, with id left at the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
