/*
 * Binds a layout whose ConstraintLayout root wraps one custom details view. inflate builds it from
 * its layout resource, and bind resolves that child by id, throwing with its resource name when it
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.compound_views.MoreDetailsView;

public final class MoreDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MoreDetailsView moreDetailsView;

    private MoreDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MoreDetailsView moreDetailsView) {
        this.rootView = rootView;
        this.moreDetailsView = moreDetailsView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching happens below when asked and then
        // requires parent to be non-null.
        View root = inflater.inflate(LayoutResources.item_product_more_details_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.more_details_view;
            // The lookup searches below rootView by id and casts to the custom type on assignment.
            MoreDetailsView moreDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (moreDetailsView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast after the child is found.
            return new MoreDetailsBinding((ConstraintLayout) rootView, moreDetailsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
