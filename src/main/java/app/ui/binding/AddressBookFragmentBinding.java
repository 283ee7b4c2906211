/*
 * Gives typed access to the address book layout. inflate builds the view tree and passes its root
 * to bind. bind finds three included sub-layouts by id and wraps each in that sub-layout's own
 * binding class. The private constructor stores those bindings with the FrameLayout root. Any
 * missing id stops bind with a NullPointerException carrying the id's resource name, so an
 * instance that is built always holds all three bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class AddressBookFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept so getRoot returns the exact view that bind received, typed
     * as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AddressListBinding newAddressLayout;

    @NonNull
    public final ShopLoaderBinding progress;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    private AddressBookFragmentBinding(@NonNull FrameLayout rootView,
                                       @NonNull AddressListBinding newAddressLayout,
                                       @NonNull ShopLoaderBinding progress,
                                       @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.newAddressLayout = newAddressLayout;
        this.progress = progress;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressBookFragmentBinding bind(@NonNull View rootView) {
        // Each lookup sits in its own block so the temporary view variable can be reused. The view
        // found is the root of an included layout, and it is bound again by that layout's own
        // binding class.
        AddressListBinding newAddressLayout;
        {
            View view = ViewBindings.findChildViewById(rootView, ViewIds.newAddressLayout);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.newAddressLayout)));
            }
            newAddressLayout = AddressListBinding.bind(view);
        }

        ShopLoaderBinding progress;
        {
            View view = ViewBindings.findChildViewById(rootView, ViewIds.progress);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.progress)));
            }
            // ShopLoaderBinding.bind casts this included view to ConstraintLayout and then looks
            // for the loader inside it.
            progress = ShopLoaderBinding.bind(view);
        }

        ToolbarBinding toolbarLayout;
        {
            View view = ViewBindings.findChildViewById(rootView, ViewIds.toolbarLayout);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(ViewIds.toolbarLayout)));
            }
            toolbarLayout = ToolbarBinding.bind(view);
        }

        // The cast to FrameLayout runs only after all three lookups succeed. A wrong root type
        // therefore shows up as a ClassCastException only after every id check has passed.
        return new AddressBookFragmentBinding((FrameLayout) rootView, newAddressLayout, progress,
                toolbarLayout);
    }

    @NonNull
    public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without attaching it; addView then attaches it when asked. With
        // attachToParent true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutResources.fragment_address_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
