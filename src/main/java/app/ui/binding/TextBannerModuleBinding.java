/*
 * Binds a banner layout with a LinearLayout root, also exposed as container, holding a ComposeView
 * and three TextViews. bind looks the four children up in a fixed order and throws on the first
 * one absent. inflate creates the layout detached, optionally attaches it, and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextBannerModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ComposeView linkView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView urgencyLabel;

  private TextBannerModuleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ComposeView linkView, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView urgencyLabel) {
    this.rootView = rootView;
    this.container = container;
    this.linkView = linkView;
    this.subtitle = subtitle;
    this.title = title;
    this.urgencyLabel = urgencyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBannerModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the container; a root that is not a LinearLayout throws ClassCastException
      // before any lookup.
      LinearLayout container = (LinearLayout) rootView;
      // The lookup ids differ from the field names: linkView, subtitleTextView, titleTextView and
      // urgencyLabelView back linkView, subtitle, title and urgencyLabel.
      id = ViewIds.linkView;
      ComposeView linkView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      // Subtitle is checked before title, so a layout missing both reports subtitleTextView.
      id = ViewIds.subtitleTextView;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.titleTextView;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.urgencyLabelView;
      TextView urgencyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (urgencyLabel == null) {
        break missingId;
      }

      return new TextBannerModuleBinding((LinearLayout) rootView, container, linkView, subtitle,
          title, urgencyLabel);
    }
    // id holds the last id searched; for example, with every child present except
    // urgencyLabelView, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextBannerModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutResources.layout_text_banner_module_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TextBannerModuleBinding.bind(root);
  }
}
