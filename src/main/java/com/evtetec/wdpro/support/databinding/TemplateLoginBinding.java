/*
 * Gives typed access to the template_login layout: a ConstraintLayout root holding an ActionsView,
 * a logo image and a subtitle text view. inflate builds the layout and passes its root to bind.
 * bind looks up the three children in order and throws NullPointerException naming the first
 * missing one, so any binding it returns has all fields non-null.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.dashboard.ActionsView;

public final class TemplateLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as the ActionsView class, so the layout's tmplogin_actions view must be an ActionsView.
   */
  public final ActionsView tmploginActions;

  public final ImageView tmploginImgvwLogo;

  public final TextView tmploginTxvwSubtitle;

  private TemplateLoginBinding(ConstraintLayout rootView,
      ActionsView tmploginActions, ImageView tmploginImgvwLogo,
      TextView tmploginTxvwSubtitle) {
    this.rootView = rootView;
    this.tmploginActions = tmploginActions;
    this.tmploginImgvwLogo = tmploginImgvwLogo;
    this.tmploginTxvwSubtitle = tmploginTxvwSubtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateLoginBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout params fit it, but attaches only through addView when
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.template_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateLoginBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order is actions, logo, then subtitle. For example, a layout missing both the logo
      // and the subtitle fails naming tmplogin_imgvw_logo.
      id = R.id.tmplogin_actions;
      ActionsView tmploginActions = ViewBindings.findChildViewById(rootView, id);
      if (tmploginActions == null) {
        break missingId;
      }

      id = R.id.tmplogin_imgvw_logo;
      ImageView tmploginImgvwLogo = ViewBindings.findChildViewById(rootView, id);
      if (tmploginImgvwLogo == null) {
        break missingId;
      }

      id = R.id.tmplogin_txvw_subtitle;
      TextView tmploginTxvwSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tmploginTxvwSubtitle == null) {
        break missingId;
      }

      // Only reached after all three lookups found a view. The cast requires the layout's root to
      // be a ConstraintLayout.
      return new TemplateLoginBinding((ConstraintLayout) rootView, tmploginActions, tmploginImgvwLogo,
          tmploginTxvwSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
