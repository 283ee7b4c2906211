/*
 * Binds the search suggestion item layout: a ConstraintLayout root holding one required TextView.
 * inflate creates the view and passes it to bind. bind finds the text by id, throws a
 * NullPointerException naming the id when it is absent, and only then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/item_search_suggestion}.
 */
public final class ItemSearchSuggestionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView searchText;

    private ItemSearchSuggestionBinding(@NonNull ConstraintLayout root,
                                        @NonNull TextView searchText) {
        this.root = root;
        this.searchText = searchText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A missing text is reported before a wrong root type, because the cast comes after the
     * lookup.
     */
    @NonNull
    public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
        int id = ViewIds.searchText;
        TextView searchText = ViewBindings.findChildViewById(rootView, id);
        if (searchText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new ItemSearchSuggestionBinding((ConstraintLayout) rootView, searchText);
    }

    @NonNull
    public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false keeps the returned view as the suggestion root. Attaching through addView,
        // when requested, needs a non-null parent.
        View root = inflater.inflate(LayoutResources.item_search_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
