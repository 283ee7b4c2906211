/*
 * Binds the promotion item layout: a ConstraintLayout root with a required icon, link text and
 * title text. bind resolves them by id in that order and throws a NullPointerException naming the
 * first missing id. inflate creates the hierarchy and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * Binds {@code layout/promotion_item_view}.
 */
public final class PromotionItemViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView promotionIcon;

    @NonNull
    public final TextView promotionLink;

    @NonNull
    public final TextView promotionTitle;

    private PromotionItemViewBinding(@NonNull ConstraintLayout root,
                                     @NonNull ImageView promotionIcon,
                                     @NonNull TextView promotionLink,
                                     @NonNull TextView promotionTitle) {
        this.root = root;
        this.promotionIcon = promotionIcon;
        this.promotionLink = promotionLink;
        this.promotionTitle = promotionTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This uses the same three ids that BagPromotionItemBinding uses for its icon, link and title,
     * and it looks up no close button, close extension or description.
     */
    @NonNull
    public static PromotionItemViewBinding bind(@NonNull View rootView) {
        int id;

        // findChildViewById returns null when no descendant carries the id. A view of a different
        // class throws ClassCastException at the assignment instead.
        id = ViewIds.img_promotion_icon;
        ImageView promotionIcon = ViewBindings.findChildViewById(rootView, id);
        if (promotionIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.tv_promotion_link;
        TextView promotionLink = ViewBindings.findChildViewById(rootView, id);
        if (promotionLink == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.tv_promotion_title;
        TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
        if (promotionTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast follows all three lookups, so a root that is not a ConstraintLayout throws
        // ClassCastException only after the children are found.
        return new PromotionItemViewBinding((ConstraintLayout) rootView, promotionIcon,
                promotionLink, promotionTitle);
    }

    @NonNull
    public static PromotionItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false so that the returned view is the item root. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutResources.promotion_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
