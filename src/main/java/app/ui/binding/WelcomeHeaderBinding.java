/*
 * Binds a welcome header view: a ConstraintLayout root that is also the container field, plus
 * required name and welcome texts. Instances come only from bind, which works on an already
 * inflated view and throws a NullPointerException naming the first missing text id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * The root view is also the {@code container} view.
 */
public final class WelcomeHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView welcomeText;

    private WelcomeHeaderBinding(@NonNull ConstraintLayout root,
                                 @NonNull ConstraintLayout container,
                                 @NonNull TextView nameText,
                                 @NonNull TextView welcomeText) {
        this.root = root;
        this.container = container;
        this.nameText = nameText;
        this.welcomeText = welcomeText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The name text is checked before the welcome text, so a view lacking both reports only the
     * name id.
     */
    @NonNull
    public static WelcomeHeaderBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of the wrong type throws ClassCastException before any
        // lookup. The container is taken by cast because findChildViewById never matches the root
        // itself.
        ConstraintLayout container = (ConstraintLayout) rootView; // root == container

        int id = ViewIds.name_text;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.welcome_text;
        TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
        if (welcomeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // container fills both the root and the container parameters, so getRoot and container
        // return the same view.
        return new WelcomeHeaderBinding(container, container, nameText, welcomeText);
    }
}
