/*
 * Binds the bottom drawer widget, whose layout is inflated straight into a caller's parent, so
 * that parent becomes the root. bind finds a shadow view and a CoordinatorLayout drawer, then
 * passes the content child to BottomDrawerContentBinding.bind. The drawer content is therefore
 * reached through the nested content field, and inflate is the entry point that performs the merge
 * and binds the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code widget_bottom_drawer.xml} layout resource.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class WidgetBottomDrawerBinding implements ViewBinding {
    // Typed as a plain View because the root is whatever view bind receives. After inflate, it is
    // the caller's parent.
    @NonNull
    private final View root;

    @NonNull
    public final View shadowBackground;

    @NonNull
    public final CoordinatorLayout drawer;

    // Nested binding built from the child found under layout_bottom_drawer_content.
    @NonNull
    public final BottomDrawerContentBinding content;

    private WidgetBottomDrawerBinding(@NonNull View root, @NonNull View shadowBackground, @NonNull CoordinatorLayout drawer,
                                 @NonNull BottomDrawerContentBinding content) {
        this.root = root;
        this.shadowBackground = shadowBackground;
        this.drawer = drawer;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WidgetBottomDrawerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.bottom_drawer_shadow_background;
            // Not cast, so any view type is accepted under this ID.
            View shadowBackground = ViewBindings.findChildViewById(rootView, id);
            if (shadowBackground == null) {
                break missingId;
            }

            id = ViewIds.drawer;
            CoordinatorLayout drawer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (drawer == null) {
                break missingId;
            }

            id = ViewIds.layout_bottom_drawer_content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates unchanged. Its missing-view message
            // names one of the content layout's IDs, not one from this file.
            BottomDrawerContentBinding content = BottomDrawerContentBinding.bind(contentView);

            // rootView is stored as the root without a cast, so no type check is made on it.
            return new WidgetBottomDrawerBinding(rootView, shadowBackground, drawer, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout as a merge into the given parent, which must not be null.
     */
    @NonNull
    public static WidgetBottomDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Rejects null before inflation with a NullPointerException whose message is the parameter
        // name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the result to parent, so the layout's views become
        // parent's children and the return value is not needed.
        inflater.inflate(LayoutResources.widget_bottom_drawer, parent);
        // Binding the parent means the lookups search all of parent's children, not only the ones
        // just added.
        return bind(parent);
    }
}
