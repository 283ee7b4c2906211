/*
 * Gives typed access to the template_hub_header layout, a ConstraintLayout root holding one
 * required image view. inflate builds the layout and hands its root to bind. bind throws
 * NullPointerException naming hdr_image if that view is not found under the root.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class TemplateHubHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView hdrImage;

  private TemplateHubHeaderBinding(ConstraintLayout rootView,
      ImageView hdrImage) {
    this.rootView = rootView;
    this.hdrImage = hdrImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateHubHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateHubHeaderBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params only. The view is attached just through addView when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.template_hub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateHubHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.hdr_image;
      ImageView hdrImage = ViewBindings.findChildViewById(rootView, id);
      if (hdrImage == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout.
      return new TemplateHubHeaderBinding((ConstraintLayout) rootView, hdrImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
