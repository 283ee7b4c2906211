/*
 * Binds a layout with a FrameLayout root holding a nested FrameLayout and an androidx SearchView.
 * inflate creates the view and hands it to bind. bind finds the FrameLayout and then the
 * SearchView, throwing a NullPointerException that names the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class SearchBarBinding implements ViewBinding {
    public final FrameLayout clickSearch;

    public final SearchView searchText;

    private SearchBarBinding(FrameLayout root, FrameLayout clickSearch,
            SearchView searchText) {
        this.root = root;
        this.clickSearch = clickSearch;
        this.searchText = searchText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    private final FrameLayout root;

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false lets the parent supply layout parameters without adding the view.
        // addView below adds it only when asked.
        View root = inflater.inflate(LayoutResources.shop_disney_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.click_search;
            // This view is found by ID beneath the root, so it is a separate FrameLayout from the
            // root cast below.
            FrameLayout clickSearch = ViewBindings.findChildViewById(rootView, id);
            if (clickSearch == null) {
                break missingId;
            }

            id = ViewIds.search_text;
            SearchView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            // The root cast follows both lookups, so a missing child is reported before any
            // ClassCastException.
            return new SearchBarBinding((FrameLayout) rootView, clickSearch, searchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
