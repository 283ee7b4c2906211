/*
 * Binds the address book item layout, whose root is a FrameLayout, to seven required children.
 * These are the address, default address and username texts, a delete confirmation text, a delete
 * icon, a right arrow and a RelativeLayout for the address. bind resolves them in a fixed order
 * and throws a NullPointerException naming the first missing id, so every field of a finished
 * binding is non-null. inflate builds the hierarchy and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/item_address_book}.
 *
 * <p>The root here is a {@link FrameLayout}.
 */
public final class ItemAddressBookBinding implements ViewBinding {

    /**
     * This root is typed as FrameLayout, unlike the ConstraintLayout roots of the other bindings
     * in this package, and getRoot returns the same type.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView defaultAddress;

    @NonNull
    public final TextView deleteConfirm;

    @NonNull
    public final ImageView deleteIcon;

    /**
     * This is a child found by id. Because findChildViewById searches only descendants, this can
     * never be the FrameLayout root itself.
     */
    @NonNull
    public final RelativeLayout layoutAddress;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView username;

    private ItemAddressBookBinding(@NonNull FrameLayout root,
                                   @NonNull TextView address,
                                   @NonNull TextView defaultAddress,
                                   @NonNull TextView deleteConfirm,
                                   @NonNull ImageView deleteIcon,
                                   @NonNull RelativeLayout layoutAddress,
                                   @NonNull ImageView rightArrow,
                                   @NonNull TextView username) {
        this.root = root;
        this.address = address;
        this.defaultAddress = defaultAddress;
        this.deleteConfirm = deleteConfirm;
        this.deleteIcon = deleteIcon;
        this.layoutAddress = layoutAddress;
        this.rightArrow = rightArrow;
        this.username = username;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Views are checked in this order: address, default address, delete confirmation, delete icon,
     * address layout, right arrow, username. For example, a layout missing both the delete icon
     * and username fails on the delete icon, and username is never looked up.
     */
    @NonNull
    public static ItemAddressBookBinding bind(@NonNull View rootView) {
        // This variable is set before each lookup, so the exception built after a null result
        // names the id just searched.
        int id;

        id = ViewIds.address;
        TextView address = ViewBindings.findChildViewById(rootView, id);
        if (address == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.default_address;
        TextView defaultAddress = ViewBindings.findChildViewById(rootView, id);
        if (defaultAddress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.delete_confirm;
        TextView deleteConfirm = ViewBindings.findChildViewById(rootView, id);
        if (deleteConfirm == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.delete_icon;
        ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
        if (deleteIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.layout_address;
        RelativeLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
        if (layoutAddress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.right_arrow;
        ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
        if (rightArrow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.username;
        TextView username = ViewBindings.findChildViewById(rootView, id);
        if (username == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // A root that is not a FrameLayout throws ClassCastException here, and only after all
        // seven lookups have succeeded.
        return new ItemAddressBookBinding((FrameLayout) rootView, address, defaultAddress,
                deleteConfirm, deleteIcon, layoutAddress, rightArrow, username);
    }

    /**
     * Inflates and binds one address row. When attachToParent is true, parent must be non-null
     * because addView is called on it.
     */
    @NonNull
    public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false makes inflate return the row's own FrameLayout rather than parent, which
        // is the view that bind expects.
        View root = inflater.inflate(LayoutResources.item_address_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
