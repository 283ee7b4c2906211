/*
 * Gives typed access to the six required child views of the bag promotion item layout, along with
 * its ConstraintLayout root. A caller either calls inflate, which creates the view and passes it
 * to bind, or calls bind on a view already inflated from this layout. bind looks up each child by
 * id and throws a NullPointerException naming the first id it cannot find. A binding that is
 * constructed therefore holds a non-null reference in every field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * Binds {@code layout/bag_promotion_item_view}.
 */
public final class BagPromotionItemBinding implements ViewBinding {

    /**
     * This is the inflated layout root, exposed through getRoot. It is never looked up by id,
     * because bind receives it directly as rootView.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageButton closeButton;

    /**
     * This is bound as a plain View, so a view of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View promotionCloseExtension;

    @NonNull
    public final ImageView promotionIcon;

    @NonNull
    public final TextView promotionDescription;

    @NonNull
    public final TextView promotionLink;

    @NonNull
    public final TextView promotionTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private BagPromotionItemBinding(@NonNull ConstraintLayout root,
                                    @NonNull ImageButton closeButton,
                                    @NonNull View promotionCloseExtension,
                                    @NonNull ImageView promotionIcon,
                                    @NonNull TextView promotionDescription,
                                    @NonNull TextView promotionLink,
                                    @NonNull TextView promotionTitle) {
        this.root = root;
        this.closeButton = closeButton;
        this.promotionCloseExtension = promotionCloseExtension;
        this.promotionIcon = promotionIcon;
        this.promotionDescription = promotionDescription;
        this.promotionLink = promotionLink;
        this.promotionTitle = promotionTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Children are checked in field order: close button, close extension, icon, description, link,
     * title. When several are missing, only the first in this order is reported. A root that is
     * not a ConstraintLayout throws ClassCastException.
     */
    @NonNull
    public static BagPromotionItemBinding bind(@NonNull View rootView) {
        // This variable is reused for each lookup, so the message built after a failed lookup
        // names the id that just failed.
        int id;

        id = ViewIds.btn_promotion_close;
        // findChildViewById searches only the descendants of rootView and returns null when none
        // carries the id. A view of a different class under this id instead throws
        // ClassCastException at this assignment.
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.btn_promotion_close_extension;
        View promotionCloseExtension = ViewBindings.findChildViewById(rootView, id);
        if (promotionCloseExtension == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.img_promotion_icon;
        ImageView promotionIcon = ViewBindings.findChildViewById(rootView, id);
        if (promotionIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.tv_promotion_description;
        TextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
        if (promotionDescription == null) {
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

        // The root is cast only after all six lookups succeed, so a missing child is reported
        // ahead of a wrong root type.
        return new BagPromotionItemBinding((ConstraintLayout) rootView, closeButton,
                promotionCloseExtension, promotionIcon, promotionDescription, promotionLink,
                promotionTitle);
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
     * because addView is called on it.
     */
    @NonNull
    public static BagPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root rather than
        // parent. A non-null parent still supplies the layout parameters, and attaching is done
        // separately below.
        View root = inflater.inflate(LayoutResources.bag_promotion_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
