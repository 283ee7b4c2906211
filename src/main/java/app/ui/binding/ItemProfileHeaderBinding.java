/*
 * Gives typed access to a layout whose ConstraintLayout root wraps a single ProfileHeaderView.
 * inflate creates the layout and calls bind. bind finds that one child by ID or throws a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.profile.ProfileHeaderView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ItemProfileHeaderBinding implements ViewBinding {
    public final ProfileHeaderView profileHeader;

    private ItemProfileHeaderBinding(ConstraintLayout root, ProfileHeaderView profileHeader) {
        this.root = root;
        this.profileHeader = profileHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    public static ItemProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching happens separately below, so the
        // caller decides through attachToParent.
        View root = inflater.inflate(LayoutResources.item_profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProfileHeaderBinding bind(View rootView) {
        int id;
        // With only one lookup, the labeled block can exit only with id set to the profile header
        // ID.
        missingId: {
            id = ViewIds.profile_header_view;
            ProfileHeaderView profileHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileHeader == null) {
                break missingId;
            }

            // The root is cast only after the child is found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemProfileHeaderBinding((ConstraintLayout) rootView, profileHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
