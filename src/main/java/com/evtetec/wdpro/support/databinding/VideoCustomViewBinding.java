/*
 * Holds the views of a video layout: a Media3 PlayerView, a Loader and a TextView with id
 * video_sound_toggle, all under a ConstraintLayout root. Inflate builds the tree and passes it to
 * bind, which resolves the three children in the order loader, toggle, player, and stops at the
 * first missing one with a NullPointerException naming its id.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.widget.Loader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoCustomViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Loader videoLoader;

  public final TextView videoSoundToggle;

  /**
   * Typed as the Media3 PlayerView, so the layout must declare that class under this id; the
   * generic lookup in bind returns it as this type, and a different class at the id would surface
   * as a ClassCastException.
   */
  public final PlayerView videoView;

  private VideoCustomViewBinding(ConstraintLayout rootView,
      Loader videoLoader, TextView videoSoundToggle,
      PlayerView videoView) {
    this.rootView = rootView;
    this.videoLoader = videoLoader;
    this.videoSoundToggle = videoSoundToggle;
    this.videoView = videoView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoCustomViewBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static VideoCustomViewBinding inflate(LayoutInflater layoutInflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; adding to it is left to the attachToParent
    // check, which needs a non-null parent.
    View root = layoutInflater.inflate(R.layout.video_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoCustomViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.video_loader;
      Loader videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      id = R.id.video_sound_toggle;
      TextView videoSoundToggle = ViewBindings.findChildViewById(rootView, id);
      if (videoSoundToggle == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All three children were found by this point; the root cast still assumes a
      // ConstraintLayout.
      return new VideoCustomViewBinding((ConstraintLayout) rootView, videoLoader, videoSoundToggle,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
