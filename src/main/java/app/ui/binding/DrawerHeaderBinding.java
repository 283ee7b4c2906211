/*
 * Binds the drawer header layout: a ConstraintLayout root with back and close buttons, a title,
 * and a FrameLayout for nested content. bind checks the four child views in order and throws on
 * the first one missing, naming its ID. inflate creates the layout from resources and delegates to
 * bind, and the result only holds references with no behaviour of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code drawer_header_view.xml} layout resource.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class DrawerHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    // Not a separate view: bind casts the root into this field, so this field and getRoot return
    // the same object.
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout nestedViewContainer;

    @NonNull
    public final TextView title;

    private DrawerHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageButton backButton,
                                @NonNull ImageButton closeButton, @NonNull ConstraintLayout container,
                                @NonNull FrameLayout nestedViewContainer, @NonNull TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.container = container;
        this.nestedViewContainer = nestedViewContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DrawerHeaderBinding bind(@NonNull View rootView) {
        // Tracks which lookup is running, so the throw after the block can name the view that was
        // not found.
        int id;
        missingId: {
            id = ViewIds.drawer_header_back_button;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.drawer_header_close_button;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The root is cast here rather than found by ID, because findChildViewById searches
            // only the children of rootView and their subtrees, never rootView itself.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.drawer_header_nested_view_container;
            FrameLayout nestedViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nestedViewContainer == null) {
                break missingId;
            }

            id = ViewIds.drawer_header_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // container fills both the private root slot and the public container field.
            return new DrawerHeaderBinding(container, backButton, closeButton,
                    container, nestedViewContainer, title);
        }
        // Example: if the close button is missing, id still equals drawer_header_close_button
        // here. The message names that ID, and the lookups for the nested container and title
        // never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false, so the view is built with the parent's layout parameters but not
        // yet added to it.
        View root = inflater.inflate(LayoutResources.drawer_header_view, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
