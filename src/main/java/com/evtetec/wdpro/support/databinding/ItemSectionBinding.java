/*
 * Binds the item_section layout: a RelativeLayout root with two plain Views, fadeView and
 * headerBottomLine, and a TextView, headerTitle. inflate builds the tree and passes the root to
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first one absent.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class ItemSectionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * fadeView and headerBottomLine are typed as plain View, so the lookup accepts any view class
   * for them.
   */
  public final View fadeView;

  public final View headerBottomLine;

  public final TextView headerTitle;

  private ItemSectionBinding(RelativeLayout rootView, View fadeView,
      View headerBottomLine, TextView headerTitle) {
    this.rootView = rootView;
    this.fadeView = fadeView;
    this.headerBottomLine = headerBottomLine;
    this.headerTitle = headerTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSectionBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; attaching happens only in the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSectionBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is fade_view, header_bottom_line, header_title; if fade_view and header_title are both
    // missing, only fade_view is named.
    missingId: {
      id = R.id.fade_view;
      View fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.header_bottom_line;
      View headerBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomLine == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ItemSectionBinding((RelativeLayout) rootView, fadeView, headerBottomLine,
          headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
