/*
 * Binds the recent search terms module: a clear-all text view, a RecyclerView and a title under a
 * ConstraintLayout root. bind finds the children in order, casts the root between lookups and
 * throws on the first view it cannot find. inflate creates the layout and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code recent_search_terms_module.xml} layout resource.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class RecentSearchTermsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    // A TextView rather than a Button: the cast in bind only requires the view under
    // clear_all_search_terms to be a TextView.
    @NonNull
    public final TextView clearAllButton;

    // Same object as root, because bind casts the root view into both slots.
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recentSearchTermsRecyclerView;

    @NonNull
    public final TextView recentSearchTermsTitle;

    private RecentSearchTermsBinding(@NonNull ConstraintLayout root, @NonNull TextView clearAllButton,
                                     @NonNull ConstraintLayout container, @NonNull RecyclerView recentSearchTermsRecyclerView,
                                     @NonNull TextView recentSearchTermsTitle) {
        this.root = root;
        this.clearAllButton = clearAllButton;
        this.container = container;
        this.recentSearchTermsRecyclerView = recentSearchTermsRecyclerView;
        this.recentSearchTermsTitle = recentSearchTermsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecentSearchTermsBinding bind(@NonNull View rootView) {
        // Holds the ID being searched, so a failed lookup can be named after the labelled block.
        int id;
        missingId: {
            id = ViewIds.clear_all_search_terms;
            // A null result sends control to the throw, and the later lookups are skipped.
            TextView clearAllButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clearAllButton == null) {
                break missingId;
            }

            // The root is cast here rather than searched for, because findChildViewById looks only
            // below rootView.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.recent_search_terms_recycler_view;
            RecyclerView recentSearchTermsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recentSearchTermsRecyclerView == null) {
                break missingId;
            }

            id = ViewIds.recent_search_terms_title;
            TextView recentSearchTermsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recentSearchTermsTitle == null) {
                break missingId;
            }

            // container is passed twice, once as root and once as the public container field.
            return new RecentSearchTermsBinding(container, clearAllButton,
                    container, recentSearchTermsRecyclerView, recentSearchTermsTitle);
        }
        // Example: if only the title is missing, id equals recent_search_terms_title here, and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecentSearchTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false, so attaching depends only on the flag below.
        View root = inflater.inflate(LayoutResources.recent_search_terms_module, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
