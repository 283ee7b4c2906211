/*
 * Wraps the inflated personalization info layout so callers reach its toolbar and list as typed
 * fields instead of repeated lookups. inflate loads the layout and hands the root to bind. bind
 * looks up each required child and binds the included toolbar through its own binding. It builds
 * the instance only when every lookup succeeds, and otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.R;

import app.resources.ViewIds;

/**
 * The personalization info screen (activity_personalization_info): its toolbar and the list of
 * personalization fields.
 */
public final class ActivityPersonalizationInfoBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar, created by ToolbarBinding2.bind from the child found
   * under the toolbarLayout id.
   */
  @NonNull
  public final ToolbarBinding2 toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPersonalizationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding2 toolbarLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false even when attaching, so the root, not parent, is returned and
    // bound, while parent still supplies layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_personalization_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizationInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first missing view.
    // The toolbar is checked first, so if both children are missing the toolbar is named.
    missingId: {
      id = ViewIds.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged.
      ToolbarBinding2 binding_toolbarLayout = ToolbarBinding2.bind(toolbarLayout);

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after all
      // children were found.
      return new ActivityPersonalizationInfoBinding((LinearLayout) rootView, binding_toolbarLayout,
          recyclerView);
    }
    // Reached only by a break. getResourceName turns the int id into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
