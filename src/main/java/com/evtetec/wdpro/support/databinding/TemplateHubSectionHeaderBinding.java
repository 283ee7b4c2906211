/*
 * Gives typed access to the template_hub_section_header layout: a ConstraintLayout root with a
 * header text view and an icon text view. inflate builds the layout and passes its root to bind.
 * bind uses the root itself as contentWrapper, then requires both text views, throwing
 * NullPointerException that names the first one missing.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class TemplateHubSectionHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, since bind sets both from the same cast of the root.
   */
  public final ConstraintLayout contentWrapper;

  public final TextView headerTxtVw;

  public final TextView iconVw;

  private TemplateHubSectionHeaderBinding(ConstraintLayout rootView,
      ConstraintLayout contentWrapper, TextView headerTxtVw,
      TextView iconVw) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.headerTxtVw = headerTxtVw;
    this.iconVw = iconVw;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateHubSectionHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateHubSectionHeaderBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_hub_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateHubSectionHeaderBinding bind(View rootView) {
    // This cast runs before any child lookup. A root that is not a ConstraintLayout therefore
    // fails with ClassCastException even when both children exist.
    ConstraintLayout contentWrapper = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Lookups run in order, header_txt_vw and then icon_vw. If both are absent, the error names
      // header_txt_vw.
      id = R.id.header_txt_vw;
      TextView headerTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (headerTxtVw == null) {
        break missingId;
      }

      id = R.id.icon_vw;
      // iconVw is typed TextView, so the layout's icon_vw view must be a TextView or a subclass of
      // it.
      TextView iconVw = ViewBindings.findChildViewById(rootView, id);
      if (iconVw == null) {
        break missingId;
      }

      return new TemplateHubSectionHeaderBinding((ConstraintLayout) rootView, contentWrapper,
          headerTxtVw, iconVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
