/*
 * Wraps a screen layout whose root is a NestedScrollView and exposes its two buttons, its list and
 * its scroll container as typed fields. inflate builds the view tree from the address book layout
 * resource and passes it to bind. bind looks up each required child by id and either constructs
 * the binding or throws, naming the first id it could not find. Instances do not change once
 * built; callers read the public fields and use getRoot to place the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class AddressBookBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button addNewAddress;

    @NonNull
    public final RecyclerView rvAddressBook;

    @NonNull
    public final Button selectAddress;

    /**
     * Holds the same object as rootView, because bind assigns both from a single cast of the bound
     * view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    private AddressBookBinding(@NonNull NestedScrollView rootView, @NonNull Button addNewAddress,
            @NonNull RecyclerView rvAddressBook, @NonNull Button selectAddress,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.addNewAddress = addNewAddress;
        this.rvAddressBook = rvAddressBook;
        this.selectAddress = selectAddress;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give root layout params from
        // parent without adding it. Attaching is done separately below, so a true flag with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(LayoutResources.addresses_book_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressBookBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so breaking out leaves the absent view's id for the
        // message below.
        missingId: {
            id = ViewIds.add_new_address;
            Button addNewAddress = ViewBindings.findChildViewById(rootView, id);
            if (addNewAddress == null) {
                break missingId;
            }

            id = ViewIds.rv_address_book;
            RecyclerView rvAddressBook = ViewBindings.findChildViewById(rootView, id);
            if (rvAddressBook == null) {
                break missingId;
            }

            id = ViewIds.select_address;
            Button selectAddress = ViewBindings.findChildViewById(rootView, id);
            if (selectAddress == null) {
                break missingId;
            }

            NestedScrollView scrollView = (NestedScrollView) rootView;

            return new AddressBookBinding((NestedScrollView) rootView, addNewAddress, rvAddressBook,
                    selectAddress, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
