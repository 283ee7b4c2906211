/*
 * Binds the template_recommender_ra_bullets_description_part layout. Inflate expands it and passes
 * the root to bind, which looks up two required TextViews by ID and wraps them with the root. The
 * root must be a ConstraintLayout. It is stored twice, as rootView and as tvBulletText, so both
 * fields refer to the same view.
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

public final class TemplateRecommenderRaBulletsDescriptionPartBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView recommenderRaBullet;

  public final TextView tvBullet;

  /**
   * Holds the root ConstraintLayout itself, filled in bind by a cast rather than an ID lookup.
   */
  public final ConstraintLayout tvBulletText;

  private TemplateRecommenderRaBulletsDescriptionPartBinding(ConstraintLayout rootView,
      TextView recommenderRaBullet, TextView tvBullet,
      ConstraintLayout tvBulletText) {
    this.rootView = rootView;
    this.recommenderRaBullet = recommenderRaBullet;
    this.tvBullet = tvBullet;
    this.tvBulletText = tvBulletText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateRecommenderRaBulletsDescriptionPartBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateRecommenderRaBulletsDescriptionPartBinding inflate(
      LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the root's LayoutParams only; attaching happens below, so inflate returns
    // the root in both cases.
    View root = inflater.inflate(R.layout.template_recommender_ra_bullets_description_part, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateRecommenderRaBulletsDescriptionPartBinding bind(View rootView) {
    int id;
    // recommender_ra_bullet is checked before tv_bullet, so when both are absent the message names
    // recommender_ra_bullet.
    missingId: {
      id = R.id.recommender_ra_bullet;
      TextView recommenderRaBullet = ViewBindings.findChildViewById(rootView, id);
      if (recommenderRaBullet == null) {
        break missingId;
      }

      id = R.id.tv_bullet;
      TextView tvBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet == null) {
        break missingId;
      }

      // Cast instead of looked up, because the lookup searches only below the root; a root of
      // another type throws ClassCastException.
      ConstraintLayout tvBulletText = (ConstraintLayout) rootView;

      return new TemplateRecommenderRaBulletsDescriptionPartBinding((ConstraintLayout) rootView,
          recommenderRaBullet, tvBullet, tvBulletText);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
