/*
 * Inflates or wraps the video player layout and resolves forty-three child views by ID into final
 * public fields, so callers read views from fields instead of looking them up. Both inflate
 * overloads lead into bind, which checks each required ID in a fixed order and builds the binding
 * only when every lookup succeeds. The root must be a ConstraintLayout. It is kept privately for
 * getRoot and is also exposed as uiContainer. Binding stops at the first absent child and throws
 * an exception naming that ID's resource, so a partly filled binding is never returned.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;
import com.evtetec.wdpro.support.widget.Loader;
import com.evtetec.wdpro.support.widget.video.VideoDisneyView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Root view handed to bind and stored as a ConstraintLayout; getRoot returns it, and the same
   * object is also published as uiContainer.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout buttonsWrapper;

  public final TextView closeVideoButton;

  public final TextView closedCaptionButton;

  public final TextView closedCaptionLandscapeButton;

  public final ConstraintLayout ctasLandscapeWrapper;

  public final ConstraintLayout ctasWrapper;

  /**
   * Looked up by ID like the views, so this helper must carry its own ID in the layout or binding
   * fails.
   */
  public final Barrier ctasWrapperBarrier;

  public final ConstraintLayout errorAndLoadingBackground;

  public final ConstraintLayout flexSpace;

  public final View gradientVw;

  public final TextView iconLeftBackward;

  public final TextView iconRightForward;

  public final TextView iconVideoBackward;

  public final TextView iconVideoForward;

  public final LottieAnimationView imageView;

  public final AppCompatImageView leftBackwardBackground;

  public final ConstraintLayout leftTap;

  public final Loader loadingProgress;

  public final ConstraintLayout mediaContentWrapper;

  public final ConstraintLayout mediaPlayerWrapper;

  public final View minCtaWrapperHeightView;

  public final AppCompatImageView rightForwardBackground;

  public final ConstraintLayout rightTap;

  public final ConstraintLayout tapWrapper;

  /**
   * Not found by ID like the other fields: bind assigns the root view itself, so uiContainer and
   * getRoot() are the same object for every bound instance.
   */
  public final ConstraintLayout uiContainer;

  public final ConstraintLayout videoCtasWrapper;

  public final HyperionButton videoDetailLandscapePrimaryButton;

  public final HyperionButton videoDetailLandscapeSecondaryButton;

  public final HyperionButton videoDetailPrimaryButton;

  public final HyperionButton videoDetailSecondaryButton;

  public final TextView videoErrorMessage;

  public final TextView videoPlayPause;

  public final VideoDisneyView videoPlayerView;

  public final TextView videoPopUpImage;

  public final TextView videoPopUpMessage;

  public final TextView videoRetry;

  public final CardView videoRotationCueContainer;

  public final AppCompatSeekBar videoSeekbar;

  public final TextView videoTime;

  public final TextView videoTotalTime;

  public final TextView videoVolume;

  public final TextView videoVolumeLandscape;

  public final ProgressBar volumeProgressBar;

  public final ConstraintLayout volumeProgressBarWrapper;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores references. The argument order must match the call in bind
   * exactly. Many parameters share a type, such as TextView and ConstraintLayout, so a swap would
   * still compile but wire the wrong view to a field.
   */
  private ActivityVideoPlayerBinding(ConstraintLayout rootView,
      ConstraintLayout buttonsWrapper, TextView closeVideoButton,
      TextView closedCaptionButton, TextView closedCaptionLandscapeButton,
      ConstraintLayout ctasLandscapeWrapper, ConstraintLayout ctasWrapper,
      Barrier ctasWrapperBarrier, ConstraintLayout errorAndLoadingBackground,
      ConstraintLayout flexSpace, View gradientVw,
      TextView iconLeftBackward, TextView iconRightForward,
      TextView iconVideoBackward, TextView iconVideoForward,
      LottieAnimationView imageView, AppCompatImageView leftBackwardBackground,
      ConstraintLayout leftTap, Loader loadingProgress,
      ConstraintLayout mediaContentWrapper, ConstraintLayout mediaPlayerWrapper,
      View minCtaWrapperHeightView, AppCompatImageView rightForwardBackground,
      ConstraintLayout rightTap, ConstraintLayout tapWrapper,
      ConstraintLayout uiContainer, ConstraintLayout videoCtasWrapper,
      HyperionButton videoDetailLandscapePrimaryButton,
      HyperionButton videoDetailLandscapeSecondaryButton,
      HyperionButton videoDetailPrimaryButton,
      HyperionButton videoDetailSecondaryButton, TextView videoErrorMessage,
      TextView videoPlayPause, VideoDisneyView videoPlayerView,
      TextView videoPopUpImage, TextView videoPopUpMessage,
      TextView videoRetry, CardView videoRotationCueContainer,
      AppCompatSeekBar videoSeekbar, TextView videoTime,
      TextView videoTotalTime, TextView videoVolume,
      TextView videoVolumeLandscape, ProgressBar volumeProgressBar,
      ConstraintLayout volumeProgressBarWrapper) {
    this.rootView = rootView;
    this.buttonsWrapper = buttonsWrapper;
    this.closeVideoButton = closeVideoButton;
    this.closedCaptionButton = closedCaptionButton;
    this.closedCaptionLandscapeButton = closedCaptionLandscapeButton;
    this.ctasLandscapeWrapper = ctasLandscapeWrapper;
    this.ctasWrapper = ctasWrapper;
    this.ctasWrapperBarrier = ctasWrapperBarrier;
    this.errorAndLoadingBackground = errorAndLoadingBackground;
    this.flexSpace = flexSpace;
    this.gradientVw = gradientVw;
    this.iconLeftBackward = iconLeftBackward;
    this.iconRightForward = iconRightForward;
    this.iconVideoBackward = iconVideoBackward;
    this.iconVideoForward = iconVideoForward;
    this.imageView = imageView;
    this.leftBackwardBackground = leftBackwardBackground;
    this.leftTap = leftTap;
    this.loadingProgress = loadingProgress;
    this.mediaContentWrapper = mediaContentWrapper;
    this.mediaPlayerWrapper = mediaPlayerWrapper;
    this.minCtaWrapperHeightView = minCtaWrapperHeightView;
    this.rightForwardBackground = rightForwardBackground;
    this.rightTap = rightTap;
    this.tapWrapper = tapWrapper;
    this.uiContainer = uiContainer;
    this.videoCtasWrapper = videoCtasWrapper;
    this.videoDetailLandscapePrimaryButton = videoDetailLandscapePrimaryButton;
    this.videoDetailLandscapeSecondaryButton = videoDetailLandscapeSecondaryButton;
    this.videoDetailPrimaryButton = videoDetailPrimaryButton;
    this.videoDetailSecondaryButton = videoDetailSecondaryButton;
    this.videoErrorMessage = videoErrorMessage;
    this.videoPlayPause = videoPlayPause;
    this.videoPlayerView = videoPlayerView;
    this.videoPopUpImage = videoPopUpImage;
    this.videoPopUpMessage = videoPopUpMessage;
    this.videoRetry = videoRetry;
    this.videoRotationCueContainer = videoRotationCueContainer;
    this.videoSeekbar = videoSeekbar;
    this.videoTime = videoTime;
    this.videoTotalTime = videoTotalTime;
    this.videoVolume = videoVolume;
    this.videoVolumeLandscape = videoVolumeLandscape;
    this.volumeProgressBar = volumeProgressBar;
    this.volumeProgressBarWrapper = volumeProgressBarWrapper;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, typed as ConstraintLayout so
   * callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: passes null and false, so the returned root is detached and the
   * caller must add it to a hierarchy or set it as content.
   */
  public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, otherwise parent.addView throws
   * NullPointerException. With false, parent may be null and only supplies layout parameters to
   * the inflater.
   */
  public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view separate from parent, so root is the layout's own top
    // view rather than parent; bind relies on this to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root must be a ConstraintLayout containing every required
   * child ID. Each lookup is checked at once, and the first null breaks out of the labeled block,
   * so later IDs are never searched. The order of checks therefore decides which ID is reported
   * when several are missing. Example: if both flex_space and videoRetry are absent, the exception
   * names flex_space because it is checked earlier.
   */
  public static ActivityVideoPlayerBinding bind(View rootView) {
    // A failed lookup leaves the block with id holding the missing view's ID.
    int id;
    // Labeled block serving as the single exit for every failure. Since the block ends in a
    // return, the code after it runs only through a break.
    missingId: {
      id = R.id.buttons_wrapper;
      // findChildViewById searches below rootView for the ID and yields null when nothing matches.
      // The result is assigned straight to the declared type, so a view of a different class
      // carrying the same ID fails with ClassCastException rather than as a null.
      ConstraintLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.closeVideoButton;
      TextView closeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoButton == null) {
        break missingId;
      }

      id = R.id.closedCaptionButton;
      TextView closedCaptionButton = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptionButton == null) {
        break missingId;
      }

      id = R.id.closedCaptionLandscapeButton;
      TextView closedCaptionLandscapeButton = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptionLandscapeButton == null) {
        break missingId;
      }

      id = R.id.ctas_landscape_wrapper;
      ConstraintLayout ctasLandscapeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ctasLandscapeWrapper == null) {
        break missingId;
      }

      id = R.id.ctas_wrapper;
      ConstraintLayout ctasWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ctasWrapper == null) {
        break missingId;
      }

      id = R.id.ctas_wrapper_barrier;
      Barrier ctasWrapperBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ctasWrapperBarrier == null) {
        break missingId;
      }

      id = R.id.errorAndLoadingBackground;
      ConstraintLayout errorAndLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (errorAndLoadingBackground == null) {
        break missingId;
      }

      id = R.id.flex_space;
      ConstraintLayout flexSpace = ViewBindings.findChildViewById(rootView, id);
      if (flexSpace == null) {
        break missingId;
      }

      id = R.id.gradient_vw;
      View gradientVw = ViewBindings.findChildViewById(rootView, id);
      if (gradientVw == null) {
        break missingId;
      }

      id = R.id.icon_left_backward;
      TextView iconLeftBackward = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftBackward == null) {
        break missingId;
      }

      id = R.id.icon_right_forward;
      TextView iconRightForward = ViewBindings.findChildViewById(rootView, id);
      if (iconRightForward == null) {
        break missingId;
      }

      id = R.id.icon_video_backward;
      TextView iconVideoBackward = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoBackward == null) {
        break missingId;
      }

      id = R.id.icon_video_forward;
      TextView iconVideoForward = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoForward == null) {
        break missingId;
      }

      id = R.id.image_view;
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.left_backward_background;
      AppCompatImageView leftBackwardBackground = ViewBindings.findChildViewById(rootView, id);
      if (leftBackwardBackground == null) {
        break missingId;
      }

      id = R.id.leftTap;
      ConstraintLayout leftTap = ViewBindings.findChildViewById(rootView, id);
      if (leftTap == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      Loader loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.media_content_wrapper;
      ConstraintLayout mediaContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mediaContentWrapper == null) {
        break missingId;
      }

      id = R.id.media_player_wrapper;
      ConstraintLayout mediaPlayerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerWrapper == null) {
        break missingId;
      }

      id = R.id.min_cta_wrapper_height_view;
      View minCtaWrapperHeightView = ViewBindings.findChildViewById(rootView, id);
      if (minCtaWrapperHeightView == null) {
        break missingId;
      }

      id = R.id.right_forward_background;
      AppCompatImageView rightForwardBackground = ViewBindings.findChildViewById(rootView, id);
      if (rightForwardBackground == null) {
        break missingId;
      }

      id = R.id.rightTap;
      ConstraintLayout rightTap = ViewBindings.findChildViewById(rootView, id);
      if (rightTap == null) {
        break missingId;
      }

      id = R.id.tapWrapper;
      ConstraintLayout tapWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tapWrapper == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes uiContainer. This cast sits between the tapWrapper
      // and video_ctas_wrapper checks. A root that is not a ConstraintLayout but holds the first
      // twenty-four views therefore fails here with ClassCastException instead of the missing-ID
      // exception.
      ConstraintLayout uiContainer = (ConstraintLayout) rootView;

      id = R.id.video_ctas_wrapper;
      ConstraintLayout videoCtasWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoCtasWrapper == null) {
        break missingId;
      }

      id = R.id.videoDetailLandscapePrimaryButton;
      HyperionButton videoDetailLandscapePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailLandscapePrimaryButton == null) {
        break missingId;
      }

      id = R.id.videoDetailLandscapeSecondaryButton;
      HyperionButton videoDetailLandscapeSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailLandscapeSecondaryButton == null) {
        break missingId;
      }

      id = R.id.videoDetailPrimaryButton;
      HyperionButton videoDetailPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailPrimaryButton == null) {
        break missingId;
      }

      id = R.id.videoDetailSecondaryButton;
      HyperionButton videoDetailSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailSecondaryButton == null) {
        break missingId;
      }

      id = R.id.videoErrorMessage;
      TextView videoErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorMessage == null) {
        break missingId;
      }

      id = R.id.videoPlayPause;
      TextView videoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayPause == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      // The player view is resolved like any other child; bind does not configure it, so any
      // playback setup is left to the caller after binding.
      VideoDisneyView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.video_pop_up_image;
      TextView videoPopUpImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPopUpImage == null) {
        break missingId;
      }

      id = R.id.video_pop_up_message;
      TextView videoPopUpMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoPopUpMessage == null) {
        break missingId;
      }

      id = R.id.videoRetry;
      TextView videoRetry = ViewBindings.findChildViewById(rootView, id);
      if (videoRetry == null) {
        break missingId;
      }

      id = R.id.video_rotation_cue_container;
      CardView videoRotationCueContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoRotationCueContainer == null) {
        break missingId;
      }

      id = R.id.video_seekbar;
      AppCompatSeekBar videoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekbar == null) {
        break missingId;
      }

      id = R.id.videoTime;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.videoTotalTime;
      TextView videoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTotalTime == null) {
        break missingId;
      }

      id = R.id.videoVolume;
      TextView videoVolume = ViewBindings.findChildViewById(rootView, id);
      if (videoVolume == null) {
        break missingId;
      }

      id = R.id.videoVolumeLandscape;
      TextView videoVolumeLandscape = ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeLandscape == null) {
        break missingId;
      }

      id = R.id.volumeProgressBar;
      ProgressBar volumeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressBar == null) {
        break missingId;
      }

      id = R.id.volumeProgressBarWrapper;
      ConstraintLayout volumeProgressBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressBarWrapper == null) {
        break missingId;
      }

      // Reached only when all forty-three lookups succeeded, so every argument is non-null.
      // rootView is cast to ConstraintLayout again for the root field, which cannot fail here
      // because the same cast already succeeded for uiContainer.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, buttonsWrapper,
          closeVideoButton, closedCaptionButton, closedCaptionLandscapeButton,
          ctasLandscapeWrapper, ctasWrapper, ctasWrapperBarrier, errorAndLoadingBackground,
          flexSpace, gradientVw, iconLeftBackward, iconRightForward, iconVideoBackward,
          iconVideoForward, imageView, leftBackwardBackground, leftTap, loadingProgress,
          mediaContentWrapper, mediaPlayerWrapper, minCtaWrapperHeightView,
          rightForwardBackground, rightTap, tapWrapper, uiContainer, videoCtasWrapper,
          videoDetailLandscapePrimaryButton, videoDetailLandscapeSecondaryButton,
          videoDetailPrimaryButton, videoDetailSecondaryButton, videoErrorMessage, videoPlayPause,
          videoPlayerView, videoPopUpImage, videoPopUpMessage, videoRetry, videoRotationCueContainer,
          videoSeekbar, videoTime, videoTotalTime, videoVolume, videoVolumeLandscape,
          volumeProgressBar, volumeProgressBarWrapper);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns that integer into the full resource name in package:type/entry form, which is far
    // easier to trace in the message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers get no compile-time prompt. A layout that lacks any
    // required view fails at bind time rather than later, when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
