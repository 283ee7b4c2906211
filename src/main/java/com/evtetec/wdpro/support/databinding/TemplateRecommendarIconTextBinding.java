/*
 * Binds two TextViews from the template_recommendar_icon_text layout, whose children are inflated
 * straight into a caller-supplied parent. inflate adds them to that parent and then binds the
 * parent itself, so getRoot() returns the caller's view rather than a new one.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateRecommendarIconTextBinding implements ViewBinding {
  private final View rootView;

  public final TextView txtSectionDescription;

  public final TextView txtSectionIcon;

  private TemplateRecommendarIconTextBinding(View rootView,
      TextView txtSectionDescription, TextView txtSectionIcon) {
    this.rootView = rootView;
    this.txtSectionDescription = txtSectionDescription;
    this.txtSectionIcon = txtSectionIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-free overload: the layout's views need an existing container to be added
   * to.
   */
  public static TemplateRecommendarIconTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views are already children of parent
    // when bind searches it.
    inflater.inflate(R.layout.template_recommendar_icon_text, parent);
    return bind(parent);
  }

  /**
   * rootView must be the container holding the inflated children; it is stored as-is, with no
   * cast, so any View type is accepted.
   */
  public static TemplateRecommendarIconTextBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.txt_section_description;
      TextView txtSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionDescription == null) {
        break missingId;
      }

      id = R.id.txt_section_icon;
      TextView txtSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionIcon == null) {
        break missingId;
      }

      return new TemplateRecommendarIconTextBinding(rootView, txtSectionDescription, txtSectionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
