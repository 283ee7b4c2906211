/*
 * Binds a small layout holding a single required image inside a ConstraintLayout root. inflate
 * builds it from the no-personalization gift options layout resource, and bind checks for the
 * image by id, throwing with its resource name when it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class GiftWrapNoMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView giftWrapNoMessageImage;

    private GiftWrapNoMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView giftWrapNoMessageImage) {
        this.rootView = rootView;
        this.giftWrapNoMessageImage = giftWrapNoMessageImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftWrapNoMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only contributes layout params. The optional attach below
        // requires a non-null parent.
        View root = inflater.inflate(LayoutResources.gift_options_no_personalization_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftWrapNoMessageBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the image's id is the only one that can reach the exception.
        missingId: {
            id = ViewIds.gift_wrap_no_message_image;
            ImageView giftWrapNoMessageImage = ViewBindings.findChildViewById(rootView, id);
            if (giftWrapNoMessageImage == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout or this cast throws ClassCastException.
            return new GiftWrapNoMessageBinding((ConstraintLayout) rootView,
                    giftWrapNoMessageImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
