/*
 * Binds the more-details panel: a guideline, an expand switcher, two frame containers, a button,
 * an inner constraint layout, title and subtext views and a safety warning image, all required.
 * inflate() merges the layout into the given parent and binds the parent, so getRoot() returns
 * that parent rather than a view of the layout. bind() checks the nine IDs in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so no partial binding is
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class MoreDetailsViewBinding implements ViewBinding {
  /**
   * Declared as a plain View because the root may be any parent passed to inflate() or bind(); no
   * cast is applied.
   */
  @NonNull private final View rootView;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is found by ID like the others even
   * though it draws nothing.
   */
  @NonNull public final Guideline detailsGuideline;
  @NonNull public final ImageView expandSwitcher;
  @NonNull public final FrameLayout additionalView;
  @NonNull public final Button moreDetailsButton;
  @NonNull public final FrameLayout expandedView;
  @NonNull public final ConstraintLayout detailsLayout;
  @NonNull public final TextView subtext;
  @NonNull public final TextView title;
  @NonNull public final ImageView safetyWarning;

  private MoreDetailsViewBinding(@NonNull View rootView, @NonNull Guideline detailsGuideline,
      @NonNull ImageView expandSwitcher, @NonNull FrameLayout additionalView,
      @NonNull Button moreDetailsButton, @NonNull FrameLayout expandedView,
      @NonNull ConstraintLayout detailsLayout, @NonNull TextView subtext, @NonNull TextView title,
      @NonNull ImageView safetyWarning) {
    this.rootView = rootView;
    this.detailsGuideline = detailsGuideline;
    this.expandSwitcher = expandSwitcher;
    this.additionalView = additionalView;
    this.moreDetailsButton = moreDetailsButton;
    this.expandedView = expandedView;
    this.detailsLayout = detailsLayout;
    this.subtext = subtext;
    this.title = title;
    this.safetyWarning = safetyWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent receives the inflated children directly, and the binding's root is the parent itself.
   */
  @NonNull
  public static MoreDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard, since @NonNull is only an annotation; it fails with the parameter name before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutResources.more_details_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MoreDetailsViewBinding bind(@NonNull View rootView) {
    // Starts with the first required ID, and each later step reassigns viewId before its lookup,
    // so on a break it holds the failing ID. For example, if every view through title is found but
    // safetyWarning is not, the message ends with the safetyWarning resource name.
    int viewId = ViewIds.details_guideline;
    missingId: {
      Guideline detailsGuideline = ViewBindings.findChildViewById(rootView, viewId);
      if (detailsGuideline == null) {
        break missingId;
      }

      viewId = ViewIds.expandSwitcher;
      ImageView expandSwitcher = ViewBindings.findChildViewById(rootView, viewId);
      if (expandSwitcher == null) {
        break missingId;
      }

      viewId = ViewIds.more_details_additional_view;
      FrameLayout additionalView = ViewBindings.findChildViewById(rootView, viewId);
      if (additionalView == null) {
        break missingId;
      }

      viewId = ViewIds.more_details_btn;
      Button moreDetailsButton = ViewBindings.findChildViewById(rootView, viewId);
      if (moreDetailsButton == null) {
        break missingId;
      }

      viewId = ViewIds.moreDetailsExpandedView;
      FrameLayout expandedView = ViewBindings.findChildViewById(rootView, viewId);
      if (expandedView == null) {
        break missingId;
      }

      viewId = ViewIds.more_details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (detailsLayout == null) {
        break missingId;
      }

      viewId = ViewIds.moreDetailsSubtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, viewId);
      if (subtext == null) {
        break missingId;
      }

      viewId = ViewIds.more_details_title;
      TextView title = ViewBindings.findChildViewById(rootView, viewId);
      if (title == null) {
        break missingId;
      }

      viewId = ViewIds.safetyWarning;
      ImageView safetyWarning = ViewBindings.findChildViewById(rootView, viewId);
      if (safetyWarning == null) {
        break missingId;
      }

      return new MoreDetailsViewBinding(rootView, detailsGuideline, expandSwitcher, additionalView,
          moreDetailsButton, expandedView, detailsLayout, subtext, title, safetyWarning);
    }

    // Reached only through a break; the resource name makes the failing ID readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
