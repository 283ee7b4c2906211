/*
 * Binds the search screen: a FrameLayout root holding a code-scan container, a results list, a
 * search container, a no-results layout with its message, and three included sections (error
 * message, loader and search toolbar) that get their own bindings. inflate builds the layout and
 * passes its root to bind, which looks up each id in a fixed order. For an included section, bind
 * finds the section's root view and immediately calls that section's bind, storing the nested
 * binding instead of the raw view. The first id not found ends the lookups with an exception
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout codeScanContainer;

  @NonNull
  public final TextView emptyResultsMessage;

  /**
   * Holds a nested binding, not a view; the error section's own views are reached through it.
   */
  @NonNull
  public final ErrorMessageBinding errorMessageLayout;

  @NonNull
  public final ConstraintLayout noResultsLayout;

  /**
   * Also a nested binding, built from the view found under the progress id.
   */
  @NonNull
  public final ShopLoaderBinding progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final SearchToolbarBinding toolbarLayout;

  private SearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout codeScanContainer,
      @NonNull TextView emptyResultsMessage, @NonNull ErrorMessageBinding errorMessageLayout,
      @NonNull ConstraintLayout noResultsLayout, @NonNull ShopLoaderBinding progress,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchContainer,
      @NonNull SearchToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.codeScanContainer = codeScanContainer;
    this.emptyResultsMessage = emptyResultsMessage;
    this.errorMessageLayout = errorMessageLayout;
    this.noResultsLayout = noResultsLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to give the root, and nothing is attached,
    // so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so that only the addView below ever adds the root, and only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutResources.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: code scan container, empty message, error layout, no-results
    // layout, progress, list, search container, toolbar. The id reported is the first absent one
    // in that order.
    missingId: {
      id = ViewIds.code_scan_container;
      FrameLayout codeScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeScanContainer == null) {
        break missingId;
      }

      id = ViewIds.emptyResultsMessage;
      TextView emptyResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultsMessage == null) {
        break missingId;
      }

      id = ViewIds.errorMessageLayout;
      View errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }
      // Binding the included section here means any exception from the nested bind propagates
      // before later ids of this layout are checked.
      ErrorMessageBinding binding_errorMessageLayout = ErrorMessageBinding.bind(errorMessageLayout);

      id = ViewIds.noResultsLayout;
      ConstraintLayout noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }

      id = ViewIds.progress;
      // Found as a plain View because only its root is needed to build the loader binding.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ShopLoaderBinding binding_progress = ShopLoaderBinding.bind(progress);

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // SearchToolbarBinding.bind casts this view to Toolbar, so the included toolbar's root must
      // be a Toolbar or a ClassCastException follows.
      SearchToolbarBinding binding_toolbarLayout = SearchToolbarBinding.bind(toolbarLayout);

      // The cast to FrameLayout runs only after all eight lookups and the three nested binds
      // succeed.
      return new SearchBinding((FrameLayout) rootView, codeScanContainer, emptyResultsMessage,
          binding_errorMessageLayout, noResultsLayout, binding_progress, recyclerView,
          searchContainer, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
