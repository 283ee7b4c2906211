/*
 * Binds a welcome screen under a ConstraintLayout root: a background image, a title, a
 * description, an animated Lottie logo, two buttons and an optional guideline. inflate creates the
 * layout and hands its root to bind. bind resolves the six required children in a fixed order and
 * throws a NullPointerException naming the first one missing. The guideline is looked up without
 * affecting the error path, so it may be null on a returned instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView welcomeBackground;

  @NonNull
  public final TextView welcomerDescription;

  /**
   * Null when the inflated layout variant has no guideline under welcomer_limit; callers must
   * check before use.
   */
  @Nullable
  public final Guideline welcomerLimit;

  @NonNull
  public final LottieAnimationView welcomerLogoAnimated;

  @NonNull
  public final Button welcomerSignin;

  @NonNull
  public final Button welcomerStartShopping;

  @NonNull
  public final TextView welcomerTitle;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private WelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView welcomeBackground, @NonNull TextView welcomerDescription,
      @Nullable Guideline welcomerLimit, @NonNull LottieAnimationView welcomerLogoAnimated,
      @NonNull Button welcomerSignin, @NonNull Button welcomerStartShopping,
      @NonNull TextView welcomerTitle) {
    this.rootView = rootView;
    this.welcomeBackground = welcomeBackground;
    this.welcomerDescription = welcomerDescription;
    this.welcomerLimit = welcomerLimit;
    this.welcomerLogoAnimated = welcomerLogoAnimated;
    this.welcomerSignin = welcomerSignin;
    this.welcomerStartShopping = welcomerStartShopping;
    this.welcomerTitle = welcomerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the screen's own root is returned, attaching it to the parent only when
    // asked.
    View root = inflater.inflate(LayoutResources.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The required lookups run in the order welcome_background, welcomer_description,
      // welcomer_logo_animated, welcomer_signin, welcomer_start_shopping, welcomer_title, and the
      // first absent one stops the rest.
      id = ViewIds.welcome_background;
      ImageView welcomeBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackground == null) {
        break missingId;
      }

      id = ViewIds.welcomer_description;
      TextView welcomerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomerDescription == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      Guideline welcomerLimit = (Guideline) ViewBindings.findChildViewById(rootView, ViewIds.welcomer_limit);

      // The optional guideline lookup above never touches id, so with both the guideline and
      // welcomer_title absent, the message names welcomer_title.
      id = ViewIds.welcomer_logo_animated;
      LottieAnimationView welcomerLogoAnimated = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (welcomerLogoAnimated == null) {
        break missingId;
      }

      id = ViewIds.welcomer_signin;
      Button welcomerSignin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (welcomerSignin == null) {
        break missingId;
      }

      id = ViewIds.welcomer_start_shopping;
      Button welcomerStartShopping = (Button) ViewBindings.findChildViewById(rootView, id);
      if (welcomerStartShopping == null) {
        break missingId;
      }

      id = ViewIds.welcomer_title;
      TextView welcomerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the screen root is not a ConstraintLayout.
      return new WelcomeBinding((ConstraintLayout) rootView, welcomeBackground, welcomerDescription,
          welcomerLimit, welcomerLogoAnimated, welcomerSignin, welcomerStartShopping,
          welcomerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
