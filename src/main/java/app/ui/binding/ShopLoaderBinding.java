/*
 * Binds a loader layout: a ConstraintLayout root holding one loader custom view. It offers only
 * bind, so callers bind a view that was inflated elsewhere. AddressBookFragmentBinding does this
 * for its progress include.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader;

public final class ShopLoaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ShopDisneyLoader loader;

    private ShopLoaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout,
            @NonNull ShopDisneyLoader loader) {
        this.rootView = rootView;
        this.layout = layout;
        this.loader = loader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ShopLoaderBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root of the wrong type throws ClassCastException
        // before the loader is searched for. layout and rootView end up as the same object.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // The loader must sit below the root; the root itself cannot match this id.
        ShopDisneyLoader loader = ViewBindings.findChildViewById(rootView, ViewIds.shop_disney_loader);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.shop_disney_loader)));
        }

        return new ShopLoaderBinding((ConstraintLayout) rootView, layout, loader);
    }

}
