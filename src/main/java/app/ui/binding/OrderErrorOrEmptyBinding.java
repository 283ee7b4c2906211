/*
 * Binds a ConstraintLayout root to five required children: a button, an image, a guideline, a
 * description text and a title text. inflate builds the tree from the layout resource, optionally
 * adds it to parent, and passes the root to bind. bind resolves the children in a fixed order. It
 * throws a NullPointerException naming the first absent ID, or returns a holder in which every
 * field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A {@link ViewBinding} for {@code order_error_or_empty_view.xml}.
 */
public final class OrderErrorOrEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnContinueShopping;

    @NonNull
    public final ImageView imageErrorOrEmpty;

    /**
     * Guideline is a ConstraintLayout helper used to position other children and is not drawn. It
     * is still a required view, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline imageGuide;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView title;

    private OrderErrorOrEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnContinueShopping, @NonNull ImageView imageErrorOrEmpty,
            @NonNull Guideline imageGuide, @NonNull TextView textDescription,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btnContinueShopping = btnContinueShopping;
        this.imageErrorOrEmpty = imageErrorOrEmpty;
        this.imageGuide = imageGuide;
        this.textDescription = textDescription;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderErrorOrEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Each step overwrites id before its lookup. When a break leaves the block, id names
        // exactly the view that failed.
        missingId: {
            id = ViewIds.btnContinueShopping;
            Button btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueShopping == null) {
                break missingId;
            }

            id = ViewIds.imageErrorOrEmpty;
            ImageView imageErrorOrEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imageErrorOrEmpty == null) {
                break missingId;
            }

            id = ViewIds.imageGuide;
            // The guideline is checked third. If it is missing, the description and title lookups
            // never run.
            Guideline imageGuide = ViewBindings.findChildViewById(rootView, id);
            if (imageGuide == null) {
                break missingId;
            }

            id = ViewIds.textDescription;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This is reached only when all five children are non-null. The root cast throws
            // ClassCastException for any non-ConstraintLayout root.
            return new OrderErrorOrEmptyBinding((ConstraintLayout) rootView, btnContinueShopping,
                    imageErrorOrEmpty, imageGuide, textDescription, title);
        }
        // The message is built from the resource name of the failing ID, so it identifies the
        // child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderErrorOrEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The view is created detached, with parent used only for layout params. addView below
        // attaches it only when the caller asks.
        View root = inflater.inflate(LayoutResources.order_error_or_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return OrderErrorOrEmptyBinding.bind(root);
    }
}
