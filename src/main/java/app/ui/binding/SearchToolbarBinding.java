/*
 * Wraps an already inflated Toolbar holding a back arrow, a search edit frame and a SearchView.
 * There is no inflate here; SearchBinding calls bind on its included toolbar, and bind can also be
 * called directly. bind resolves the three children in order and then exposes the same Toolbar
 * both as the root and as the toolbar field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final FrameLayout searchEditFrame;

  @NonNull
  public final SearchView searchText;

  /**
   * Same object as the root, since both come from casting rootView.
   */
  @NonNull
  public final Toolbar toolbar;

  private SearchToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton backArrow,
      @NonNull FrameLayout searchEditFrame, @NonNull SearchView searchText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.searchEditFrame = searchEditFrame;
    this.searchText = searchText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is back arrow, then edit frame, then search view; only the first missing one is
      // named.
      id = ViewIds.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = ViewIds.search_edit_frame;
      FrameLayout searchEditFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchEditFrame == null) {
        break missingId;
      }

      id = ViewIds.search_text;
      SearchView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast happens after all three lookups succeed. A non-Toolbar root with every child
      // present therefore fails with ClassCastException rather than the missing-id exception.
      Toolbar toolbar = (Toolbar) rootView;

      return new SearchToolbarBinding((Toolbar) rootView, backArrow, searchEditFrame, searchText,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
