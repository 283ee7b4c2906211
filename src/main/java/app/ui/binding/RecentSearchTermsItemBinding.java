/*
 * Binds a ConstraintLayout root for a recent-search row to a delete image and a name text, and
 * exposes the root again as layout. bind casts the root first, then looks up the two children by
 * ID. It throws a NullPointerException naming the first missing ID, or returns a holder with every
 * field set. inflate builds the row from the layout resource and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A {@link ViewBinding} for {@code recent_search_terms_item_view.xml}.
 */
public final class RecentSearchTermsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, taken from the cast in bind rather than found by ID.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView recentSearchDeleteButton;

    @NonNull
    public final TextView recentSearchText;

    private RecentSearchTermsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull ImageView recentSearchDeleteButton,
            @NonNull TextView recentSearchText) {
        this.rootView = rootView;
        this.layout = layout;
        this.recentSearchDeleteButton = recentSearchDeleteButton;
        this.recentSearchText = recentSearchText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentSearchTermsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup. A root of the wrong type throws ClassCastException
            // even when both children exist, and before any missing-ID check.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            // The delete image is checked before the name text, so if both are absent only the
            // delete ID is reported.
            id = ViewIds.recent_search_item_delete;
            ImageView recentSearchDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (recentSearchDeleteButton == null) {
                break missingId;
            }

            id = ViewIds.recent_search_item_name;
            TextView recentSearchText = ViewBindings.findChildViewById(rootView, id);
            if (recentSearchText == null) {
                break missingId;
            }

            return new RecentSearchTermsItemBinding((ConstraintLayout) rootView, layout,
                    recentSearchDeleteButton, recentSearchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecentSearchTermsItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached, with parent used only for layout params. The flag below
        // decides whether it is added.
        View root = inflater.inflate(LayoutResources.recent_search_terms_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RecentSearchTermsItemBinding.bind(root);
    }
}
