/*
 * Binds the recently viewed layout, a ConstraintLayout root holding a RecyclerView and a title.
 * bind finds both children, throws naming the first missing one and otherwise builds the binding.
 * inflate inflates the resource and then calls bind.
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
 * View binding for the {@code recently_viewed_view.xml} layout resource.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class RecentlyViewedBinding implements ViewBinding {
    // Reached only through getRoot; no public field repeats it.
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recentlyViewedRecyclerView;

    @NonNull
    public final TextView recentlyViewedTitle;

    private RecentlyViewedBinding(@NonNull ConstraintLayout root,
                                  @NonNull RecyclerView recentlyViewedRecyclerView,
                                  @NonNull TextView recentlyViewedTitle) {
        this.root = root;
        this.recentlyViewedRecyclerView = recentlyViewedRecyclerView;
        this.recentlyViewedTitle = recentlyViewedTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecentlyViewedBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup for the error message after the block.
        int id;
        missingId: {
            id = ViewIds.recently_viewed_recycler_view;
            // A null result breaks out before the title is searched, so only the first missing
            // view is reported.
            RecyclerView recentlyViewedRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recentlyViewedRecyclerView == null) {
                break missingId;
            }

            id = ViewIds.recently_viewed_title;
            TextView recentlyViewedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recentlyViewedTitle == null) {
                break missingId;
            }

            // The root cast runs only after both children are found. A non-ConstraintLayout root
            // then fails with ClassCastException.
            return new RecentlyViewedBinding((ConstraintLayout) rootView, recentlyViewedRecyclerView,
                    recentlyViewedTitle);
        }
        // Reached only through a break. The resource name of the failed ID is added to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only supplies layout parameters.
        View root = inflater.inflate(LayoutResources.recently_viewed_view, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
