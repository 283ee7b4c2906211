/*
 * Binds the search refinement layout: a FrameLayout root holding one custom refinement view. bind
 * first finds that view by id and fails with NullPointerException if it is absent. It then casts
 * the root and stores it both as the root and as the layout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.compound_views.SearchRefinementView;

public final class SearchRefinementFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SearchRefinementView searchRefinementView;

    @NonNull
    public final FrameLayout layout;

    private SearchRefinementFragmentBinding(@NonNull FrameLayout rootView,
                                            @NonNull SearchRefinementView searchRefinementView,
                                            @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.searchRefinementView = searchRefinementView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SearchRefinementFragmentBinding bind(@NonNull View rootView) {
        // Searches only the root's descendants, so the root itself can never satisfy this lookup.
        SearchRefinementView searchRefinementView = ViewBindings.findChildViewById(rootView,
            ViewIds.searchRefinementView);
        if (searchRefinementView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.searchRefinementView)));
        }

        // Unlike the lookup above, the root needs no search. This cast runs after the child check,
        // so a wrong root type only surfaces once the child has been found.
        FrameLayout layout = (FrameLayout) rootView;

        // The same FrameLayout object is passed for both rootView and layout.
        return new SearchRefinementFragmentBinding((FrameLayout) rootView, searchRefinementView,
                layout);
    }

    @NonNull
    public static SearchRefinementFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(LayoutResources.fragment_search_refinement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
