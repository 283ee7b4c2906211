/*
 * Binds the search refinement dialog layout, a FrameLayout root containing one refinement view;
 * the root is exposed both through getRoot and as searchRefinementContainer. bind needs only one
 * lookup, and inflate creates the tree and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.tdstoo.ui.compound_views.SearchRefinementView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchRefinementDialogBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;
    @NonNull public final SearchRefinementView searchRefinementView;
    /**
     * Refers to the same FrameLayout as getRoot and is set without any lookup.
     */
    @NonNull public final FrameLayout searchRefinementContainer;

    private SearchRefinementDialogBinding(@NonNull FrameLayout rootView,
            @NonNull SearchRefinementView searchRefinementView,
            @NonNull FrameLayout searchRefinementContainer) {
        this.rootView = rootView;
        this.searchRefinementView = searchRefinementView;
        this.searchRefinementContainer = searchRefinementContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchRefinementDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the inflater only uses parent for layout parameters.
        View root = inflater.inflate(LayoutResources.dialog_search_refinement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchRefinementDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:{
            id = ViewIds.searchRefinementView;
            SearchRefinementView searchRefinementView = (SearchRefinementView) ViewBindings.findChildViewById(rootView, id);
            if (searchRefinementView == null) {
                break missingId;
            }

            // Taken from rootView itself, so a root that is not a FrameLayout throws
            // ClassCastException here instead of reaching the missing-id path.
            FrameLayout searchRefinementContainer = (FrameLayout) rootView;
            return new SearchRefinementDialogBinding((FrameLayout) rootView, searchRefinementView,
                    searchRefinementContainer);
        }
        // Reached only when searchRefinementView is absent, the single id this method searches.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
