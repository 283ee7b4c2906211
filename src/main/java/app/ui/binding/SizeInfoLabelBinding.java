/*
 * Binds a ConstraintLayout that holds an ImageView icon and a Button label. inflate creates the
 * layout detached, optionally adds it to parent, then calls bind, which finds both children by id
 * and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SizeInfoLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sizeChartIcon;

  @NonNull
  public final Button sizeChartLabel;

  private SizeInfoLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sizeChartIcon, @NonNull Button sizeChartLabel) {
    this.rootView = rootView;
    this.sizeChartIcon = sizeChartIcon;
    this.sizeChartLabel = sizeChartLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeInfoLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.size_chart_icon;
      ImageView sizeChartIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartIcon == null) {
        break missingId;
      }

      id = ViewIds.size_chart_label;
      // The label is bound as a Button, so the view with this id must be a Button or a subclass of
      // it; any other type fails the cast with ClassCastException.
      Button sizeChartLabel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartLabel == null) {
        break missingId;
      }

      return new SizeInfoLabelBinding((ConstraintLayout) rootView, sizeChartIcon, sizeChartLabel);
    }
    // For example, a layout with size_chart_label but no size_chart_icon stops at the first check,
    // and the message names size_chart_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SizeInfoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps a single code path for both attachToParent values; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutResources.size_info_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SizeInfoLabelBinding.bind(root);
  }
}
