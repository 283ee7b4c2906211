/*
 * Binds the splash screen: a ConstraintLayout root with a Lottie animation view for the logo and a
 * text view. The one-argument inflate forwards to the three-argument one with no parent; that
 * method inflates, optionally attaches, and calls bind. bind finds the animation view, then the
 * text, and throws with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieSplashScreenLogo;

  @NonNull
  public final TextView tvSiteDate;

  private SplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieSplashScreenLogo, @NonNull TextView tvSiteDate) {
    this.rootView = rootView;
    this.lottieSplashScreenLogo = lottieSplashScreenLogo;
    this.tvSiteDate = tvSiteDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root gets no parent layout params and is never added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the root is never attached twice; the addView below is the only attaching
    // step.
    View root = inflater.inflate(LayoutResources.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the animation view is missing, the text view is not looked up, and the exception names
      // only the animation view's id.
      id = ViewIds.lottieSplashScreenLogo;
      LottieAnimationView lottieSplashScreenLogo = ViewBindings.findChildViewById(rootView, id);
      if (lottieSplashScreenLogo == null) {
        break missingId;
      }

      id = ViewIds.tvSiteDate;
      TextView tvSiteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteDate == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a wrong root type shows up as
      // ClassCastException only once both children exist.
      return new SplashBinding((ConstraintLayout) rootView, lottieSplashScreenLogo, tvSiteDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
