/*
 * Gives typed access to the gift option drawer layout, which holds a gift wrap row and a packing
 * slip row. inflate builds the tree detached, adds it to parent only when asked, and hands the
 * root to bind. bind finds both row containers under the root and wraps each in its own row
 * binding, then wraps the root, so every reference exists before the object is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binding for fragment_gift_option_drawer: the gift wrap row and the packing slip row.
 */
public final class GiftOptionDrawerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GiftWrapBinding giftWrapContainer;

    @NonNull
    public final GiftMessageBinding giftMessageContainer;

    private GiftOptionDrawerBinding(@NonNull LinearLayout rootView,
            @NonNull GiftWrapBinding giftWrapContainer,
            @NonNull GiftMessageBinding giftMessageContainer) {
        this.rootView = rootView;
        this.giftWrapContainer = giftWrapContainer;
        this.giftMessageContainer = giftMessageContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftOptionDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root rather than parent; parent only lends layout
        // params. With attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(LayoutResources.fragment_gift_option_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftOptionDrawerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the ID that was just
        // tried, so the code after the block can name it; success returns from inside.
        missingId: {
            id = ViewIds.gift_wrap_container;
            View giftWrapContainer = ViewBindings.findChildViewById(rootView, id);
            if (giftWrapContainer == null) {
                break missingId;
            }

            id = ViewIds.gift_message_container;
            View giftMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (giftMessageContainer == null) {
                break missingId;
            }

            // GiftMessageBinding.bind casts the container to ConstraintLayout, so a packing slip
            // row of another class throws ClassCastException here rather than the missing-view
            // message.
            return new GiftOptionDrawerBinding((LinearLayout) rootView,
                    GiftWrapBinding.bind(giftWrapContainer),
                    GiftMessageBinding.bind(giftMessageContainer));
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
