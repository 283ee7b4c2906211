/*
 * Gives typed access to the seven child views of the full-screen multi FTUE layout, including a
 * HyperionButton, a RecyclerView and a ScrollView. The inflate overloads create the tree and pass
 * its root to bind. Bind looks up each child by ID in a fixed order and builds the binding only if
 * every lookup returns a view. The first null ends the search and is reported by its resource name
 * in a NullPointerException.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.HyperionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FtueFragmentFullMultiBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HyperionButton action;

  public final LinearLayout content;

  public final TextView description;

  public final ImageView image;

  public final RecyclerView permissions;

  public final ScrollView scrollview;

  public final TextView title;

  private FtueFragmentFullMultiBinding(ConstraintLayout rootView,
      HyperionButton action, LinearLayout content,
      TextView description, ImageView image,
      RecyclerView permissions, ScrollView scrollview,
      TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.content = content;
    this.description = description;
    this.image = image;
    this.permissions = permissions;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created without container layout params and left
   * detached.
   */
  public static FtueFragmentFullMultiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FtueFragmentFullMultiBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ftue_fragment_full_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FtueFragmentFullMultiBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // After any break, id still holds the ID of the failing lookup, which is the only thing the
    // error path after the block uses.
    missingId: {
      id = R.id.action;
      // The cast needs the view under this ID to be a HyperionButton or a subclass; a plain button
      // would throw ClassCastException.
      HyperionButton action = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.permissions;
      // This only binds the RecyclerView; adapter and layout manager are not set here.
      RecyclerView permissions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups returned non-null views.
      return new FtueFragmentFullMultiBinding((ConstraintLayout) rootView, action, content,
          description, image, permissions, scrollview, title);
    }
    // getResourceName gives the full "package:type/entry" name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
