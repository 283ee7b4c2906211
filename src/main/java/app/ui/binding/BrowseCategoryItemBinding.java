/*
 * Wraps the browse category item layout, whose ConstraintLayout root holds one required
 * CategoryItemView. inflate creates the view and hands it to bind. bind resolves the child by id
 * and throws a NullPointerException naming that id if it is absent.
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

import com.evtetec.tdstoo.ui.compound_views.CategoryItemView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/browse_category_item}.
 */
public final class BrowseCategoryItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CategoryItemView categoryItem;

    private BrowseCategoryItemBinding(@NonNull ConstraintLayout root,
                                      @NonNull CategoryItemView categoryItem) {
        this.root = root;
        this.categoryItem = categoryItem;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The child is checked before the root is cast. A missing category item is therefore reported
     * even when rootView is also not a ConstraintLayout, which would otherwise throw
     * ClassCastException.
     */
    @NonNull
    public static BrowseCategoryItemBinding bind(@NonNull View rootView) {
        int id = ViewIds.category_item;
        CategoryItemView categoryItem = ViewBindings.findChildViewById(rootView, id);
        if (categoryItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new BrowseCategoryItemBinding((ConstraintLayout) rootView, categoryItem);
    }

    @NonNull
    public static BrowseCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The view is inflated without attaching, so the returned view is the item root and not
        // parent. If attachment is requested, addView follows, and that requires a non-null
        // parent.
        View root = inflater.inflate(LayoutResources.browse_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
