/*
 * Binds the profile sign-out item layout, whose only bound view is its ConstraintLayout root. That
 * root is exposed both through getRoot and as the public container field. No child lookups are
 * made, so bind fails only on a null view or one that is not a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutResources;

/**
 * Binds {@code layout/item_profile_sign_out}.
 */
public final class ItemProfileSignOutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    private ItemProfileSignOutBinding(@NonNull ConstraintLayout root,
                                      @NonNull ConstraintLayout container) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemProfileSignOutBinding bind(@NonNull View rootView) {
        // This check is needed because nothing below dereferences rootView, and a cast of null
        // succeeds in Java. Without it, a binding holding two null fields could be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is also the container.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // Both fields refer to the same object, so changes made through container affect the view
        // that getRoot returns.
        return new ItemProfileSignOutBinding(container, container);
    }

    @NonNull
    public static ItemProfileSignOutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The view is inflated without attaching, so it is the item root. If attachToParent is
        // true, addView follows, and parent must then be non-null.
        View root = inflater.inflate(LayoutResources.item_profile_sign_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
