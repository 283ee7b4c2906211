/*
 * Binds the square stacked layout: a LinearLayout root, also exposed as stackContainer, that holds
 * a GridLayout and a text module view. bind resolves the grid, then takes the root by cast, then
 * resolves the text module. A missing child throws a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.modules.TextModuleView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/layout_square_stacked_view}.
 *
 * <p>The root is a {@link LinearLayout} that also acts as the {@code stackContainer}.
 */
public final class LayoutSquareStackedViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final GridLayout containerGridLayout;

    /**
     * This is the same object as root. Because findChildViewById searches only descendants, the
     * root cannot be found by id and is cast instead.
     */
    @NonNull
    public final LinearLayout stackContainer;

    @NonNull
    public final TextModuleView textModuleView;

    private LayoutSquareStackedViewBinding(@NonNull LinearLayout root,
                                           @NonNull GridLayout containerGridLayout,
                                           @NonNull LinearLayout stackContainer,
                                           @NonNull TextModuleView textModuleView) {
        this.root = root;
        this.containerGridLayout = containerGridLayout;
        this.stackContainer = stackContainer;
        this.textModuleView = textModuleView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutSquareStackedViewBinding bind(@NonNull View rootView) {
        int id;

        id = ViewIds.containerGridLayout;
        GridLayout containerGridLayout = ViewBindings.findChildViewById(rootView, id);
        if (containerGridLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast sits between the two lookups. A missing grid is therefore reported before a
        // wrong root type, and a wrong root type is reported before a missing text module.
        LinearLayout stackContainer = (LinearLayout) rootView; // root == stackContainer

        id = ViewIds.textModuleView;
        TextModuleView textModuleView = ViewBindings.findChildViewById(rootView, id);
        if (textModuleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // stackContainer fills both the root and the stackContainer parameters.
        return new LayoutSquareStackedViewBinding(stackContainer, containerGridLayout,
                stackContainer, textModuleView);
    }

    @NonNull
    public static LayoutSquareStackedViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated without attaching so that bind receives the LinearLayout root. If
        // attachToParent is true, addView runs and parent must be non-null.
        View root = inflater.inflate(LayoutResources.layout_square_stacked_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
