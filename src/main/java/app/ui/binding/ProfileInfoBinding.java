/*
 * Binds a LinearLayout root to a single required RecyclerView. inflate creates the tree from the
 * layout resource, optionally attaches it to parent, and calls bind on the root. bind throws a
 * NullPointerException naming the RecyclerView's ID if it is absent, or returns a holder with both
 * references set.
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

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A {@link ViewBinding} for {@code fragment_profile_info.xml}.
 */
public final class ProfileInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding holds only this reference. Its adapter and layout manager are not set here.
     */
    @NonNull
    public final RecyclerView profileInfoRecyclerView;

    private ProfileInfoBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView profileInfoRecyclerView) {
        this.rootView = rootView;
        this.profileInfoRecyclerView = profileInfoRecyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.profileInfoRecyclerView;
            RecyclerView profileInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (profileInfoRecyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new ProfileInfoBinding((LinearLayout) rootView, profileInfoRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.fragment_profile_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ProfileInfoBinding.bind(root);
    }
}
