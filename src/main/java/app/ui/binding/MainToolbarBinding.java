/*
 * Binds the main toolbar layout. Its ConstraintLayout root holds a back image, a category title, a
 * logo image, a search image button, a text button, a title and two Barrier helpers. inflate
 * inflates the layout detached, optionally attaches it, and calls bind. bind looks up all eight
 * views by id in a fixed order and builds the binding only when every one exists. The Barriers are
 * ConstraintLayout helpers that position other views against a group of views, and they are
 * exposed like any other view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class MainToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView categoryTitle;

    @NonNull
    public final ImageView disneyLogo;

    @NonNull
    public final Barrier endBarrier;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final Barrier startBarrier;

    @NonNull
    public final Button toolbarButton;

    @NonNull
    public final TextView toolbarTitle;

    private MainToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
                               @NonNull TextView categoryTitle, @NonNull ImageView disneyLogo,
                               @NonNull Barrier endBarrier, @NonNull ImageButton searchButton,
                               @NonNull Barrier startBarrier, @NonNull Button toolbarButton,
                               @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.categoryTitle = categoryTitle;
        this.disneyLogo = disneyLogo;
        this.endBarrier = endBarrier;
        this.searchButton = searchButton;
        this.startBarrier = startBarrier;
        this.toolbarButton = toolbarButton;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainToolbarBinding bind(@NonNull View rootView) {
        // Each result is checked before the next lookup starts. The exception therefore names the
        // first missing id in this order: back button, category title, logo, end barrier, search,
        // start barrier, toolbar button, title.
        ImageView backButton = ViewBindings.findChildViewById(rootView, ViewIds.back_button);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(ViewIds.back_button)));
        }

        TextView categoryTitle = ViewBindings.findChildViewById(rootView, ViewIds.category_title);
        if (categoryTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.category_title)));
        }

        ImageView disneyLogo = ViewBindings.findChildViewById(rootView, ViewIds.disney_logo);
        if (disneyLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.disney_logo)));
        }

        // Barriers are found like any other child because they are views in the hierarchy.
        Barrier endBarrier = ViewBindings.findChildViewById(rootView, ViewIds.end_barrier);
        if (endBarrier == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.end_barrier)));
        }

        // The id here is search while the field is searchButton. The view found must be an
        // ImageButton; a view of another type fails with ClassCastException at this assignment,
        // not with the missing-view message.
        ImageButton searchButton = ViewBindings.findChildViewById(rootView, ViewIds.search);
        if (searchButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(ViewIds.search)));
        }

        Barrier startBarrier = ViewBindings.findChildViewById(rootView, ViewIds.start_barrier);
        if (startBarrier == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.start_barrier)));
        }

        Button toolbarButton = ViewBindings.findChildViewById(rootView, ViewIds.toolbar_button);
        if (toolbarButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.toolbar_button)));
        }

        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, ViewIds.toolbar_title);
        if (toolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.toolbar_title)));
        }

        // The root is cast to ConstraintLayout only after all eight lookups pass.
        return new MainToolbarBinding((ConstraintLayout) rootView, backButton, categoryTitle,
                disneyLogo, endBarrier, searchButton, startBarrier, toolbarButton, toolbarTitle);
    }

    @NonNull
    public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it supplies the root's layout params. With attachToParent true and
        // a null parent, addView throws NullPointerException.
        View root = inflater.inflate(LayoutResources.layout_toolbar_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
