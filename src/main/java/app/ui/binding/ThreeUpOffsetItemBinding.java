/*
 * Binds a layout whose linear root wraps a single three-up offset module view. inflate builds the
 * tree from the layout resource and hands it to bind. bind finds the module by ID and throws
 * naming that ID if it is absent.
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

import app.resources.LayoutResources;
import app.resources.ViewIds;

import com.evtetec.tdstoo.ui.wedgits.modules.ThreeUpOffsetModuleView;

public final class ThreeUpOffsetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThreeUpOffsetModuleView threeUpOffsetModule;

  private ThreeUpOffsetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ThreeUpOffsetModuleView threeUpOffsetModule) {
    this.rootView = rootView;
    this.threeUpOffsetModule = threeUpOffsetModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeUpOffsetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching happens through addView below when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(LayoutResources.item_feature_three_up_offset_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeUpOffsetItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With a single lookup, a break always reports threeUpOffsetView. Otherwise the root is cast
    // to LinearLayout, which throws ClassCastException for any other root type.
    missingId: {
      id = ViewIds.threeUpOffsetView;
      ThreeUpOffsetModuleView threeUpOffsetModule = ViewBindings.findChildViewById(rootView, id);
      if (threeUpOffsetModule == null) {
        break missingId;
      }

      return new ThreeUpOffsetItemBinding((LinearLayout) rootView, threeUpOffsetModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
