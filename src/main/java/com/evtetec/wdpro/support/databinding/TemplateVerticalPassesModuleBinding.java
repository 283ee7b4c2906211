/*
 * Wraps one inflated pass-module layout and exposes its header, sub-card list, icon and title
 * views as final fields, so callers reach them without repeated lookups. Either inflate overload
 * creates the view tree and hands it to bind, which resolves each required child once and builds
 * the holder; bind can also be called directly on a tree inflated elsewhere. The root must be a
 * ConstraintLayout, and it is exposed twice, through getRoot and through
 * verticalSpModuleRootContainer.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.AnimatedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateVerticalPassesModuleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout headerSection;

  public final RecyclerView spSubCardsRv;

  public final AnimatedImageView verticalSpModuleCardIcon;

  public final TextView verticalSpModuleCardTitle;

  /**
   * Holds the same object as rootView, because bind puts the root itself here rather than looking
   * up a child.
   */
  public final ConstraintLayout verticalSpModuleRootContainer;

  private TemplateVerticalPassesModuleBinding(ConstraintLayout rootView,
      ConstraintLayout headerSection, RecyclerView spSubCardsRv,
      AnimatedImageView verticalSpModuleCardIcon,
      TextView verticalSpModuleCardTitle,
      ConstraintLayout verticalSpModuleRootContainer) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.spSubCardsRv = spSubCardsRv;
    this.verticalSpModuleCardIcon = verticalSpModuleCardIcon;
    this.verticalSpModuleCardTitle = verticalSpModuleCardTitle;
    this.verticalSpModuleRootContainer = verticalSpModuleRootContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateVerticalPassesModuleBinding inflate(
      LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  public static TemplateVerticalPassesModuleBinding inflate(
      LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets LayoutInflater derive the root's layout params
    // from parent without adding it; attachment, if asked for, happens separately just below.
    View root = layoutInflater.inflate(R.layout.template_vertical_passes_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateVerticalPassesModuleBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id naming the first
    // required view that was not found, and the check order decides which one is reported.
    missingId: {
      id = R.id.header_section;
      ConstraintLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.sp_sub_cards_rv;
      RecyclerView spSubCardsRv = ViewBindings.findChildViewById(rootView, id);
      if (spSubCardsRv == null) {
        break missingId;
      }

      id = R.id.vertical_sp_module_card_icon;
      AnimatedImageView verticalSpModuleCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (verticalSpModuleCardIcon == null) {
        break missingId;
      }

      id = R.id.vertical_sp_module_card_title;
      TextView verticalSpModuleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalSpModuleCardTitle == null) {
        break missingId;
      }

      ConstraintLayout verticalSpModuleRootContainer = (ConstraintLayout) rootView;

      return new TemplateVerticalPassesModuleBinding((ConstraintLayout) rootView, headerSection,
          spSubCardsRv, verticalSpModuleCardIcon, verticalSpModuleCardTitle,
          verticalSpModuleRootContainer);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view; no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
