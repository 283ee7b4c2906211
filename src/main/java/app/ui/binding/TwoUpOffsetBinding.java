/*
 * Wraps a two-up offset module view inside a LinearLayout root. inflate builds the tree from the
 * two-up offset item layout and calls bind. bind needs the one module id and throws with its
 * resource name when it is missing; the returned binding gives the root and the module view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.modules.TwoUpOffsetModuleView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class TwoUpOffsetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoUpOffsetModuleView twoUpOffsetView;

  private TwoUpOffsetBinding(@NonNull LinearLayout rootView,
      @NonNull TwoUpOffsetModuleView twoUpOffsetView) {
    this.rootView = rootView;
    this.twoUpOffsetView = twoUpOffsetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoUpOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(LayoutResources.item_feature_two_up_offset_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoUpOffsetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.twoUpOffsetView;
      // The result is cast to TwoUpOffsetModuleView, so another view class here throws
      // ClassCastException.
      TwoUpOffsetModuleView twoUpOffsetView = ViewBindings.findChildViewById(rootView, id);
      if (twoUpOffsetView == null) {
        break missingId;
      }

      return new TwoUpOffsetBinding((LinearLayout) rootView, twoUpOffsetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
