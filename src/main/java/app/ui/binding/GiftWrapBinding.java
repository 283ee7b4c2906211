/*
 * Binds an existing view whose root is a ConstraintLayout to typed fields for two TextViews and
 * two ImageViews. There is no inflate method, so callers must supply an already-inflated view.
 * bind checks the four children in a fixed order and throws a NullPointerException naming the
 * first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class GiftWrapBinding implements ViewBinding {
    /**
     * Holds the same object as the root, since bind passes the cast root view for both.
     */
    public final ConstraintLayout content;

    public final TextView giftWrapDescription;

    public final ImageView goToGiftWrap;

    public final ImageView iconGiftWrap;

    public final TextView titleGiftWrap;

    private GiftWrapBinding(ConstraintLayout root, ConstraintLayout content,
            TextView giftWrapDescription, ImageView goToGiftWrap,
            ImageView iconGiftWrap, TextView titleGiftWrap) {
        this.root = root;
        this.content = content;
        this.giftWrapDescription = giftWrapDescription;
        this.goToGiftWrap = goToGiftWrap;
        this.iconGiftWrap = iconGiftWrap;
        this.titleGiftWrap = titleGiftWrap;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    public static GiftWrapBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException even when every child exists.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = ViewIds.gift_wrap_description;
            TextView giftWrapDescription = ViewBindings.findChildViewById(rootView, id);
            if (giftWrapDescription == null) {
                break missingId;
            }

            id = ViewIds.go_to_gift_wrap;
            ImageView goToGiftWrap = ViewBindings.findChildViewById(rootView, id);
            if (goToGiftWrap == null) {
                break missingId;
            }

            id = ViewIds.icon_gift_wrap;
            ImageView iconGiftWrap = ViewBindings.findChildViewById(rootView, id);
            if (iconGiftWrap == null) {
                break missingId;
            }

            id = ViewIds.title_gift_wrap;
            TextView titleGiftWrap = ViewBindings.findChildViewById(rootView, id);
            if (titleGiftWrap == null) {
                break missingId;
            }

            // content is passed twice: once as the root returned by getRoot and once as the public
            // content field.
            return new GiftWrapBinding(content, content, giftWrapDescription, goToGiftWrap, iconGiftWrap, titleGiftWrap);
        }
        // This line is reached only through a break, so id is always the ID whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
