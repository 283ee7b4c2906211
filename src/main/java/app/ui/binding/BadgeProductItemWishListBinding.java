/*
 * Gives typed access to a layout with a LinearLayout root and its image and text children. inflate
 * builds the layout and hands it to bind. bind looks up both children by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class BadgeProductItemWishListBinding implements ViewBinding {
    public final ImageView badgeImage;

    public final TextView badgeText;

    private BadgeProductItemWishListBinding(LinearLayout root, ImageView badgeImage,
            TextView badgeText) {
        this.root = root;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    private final LinearLayout root;

    public static BadgeProductItemWishListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. Attaching is done
        // by the check below, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutResources.badge_product_item_wish_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BadgeProductItemWishListBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the ID being searched.
        // The code after the block turns that ID into a resource name for the message.
        missingId: {
            id = ViewIds.iv_badge_product_item;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ViewIds.tv_badge_product_item;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            return new BadgeProductItemWishListBinding((LinearLayout) rootView, badgeImage, badgeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
