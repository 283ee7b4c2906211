/*
 * Binds the bag header layout: a ConstraintLayout root holding a close button, a background image,
 * a bag icon and main and sub texts, all required. bind resolves them by id in that order and
 * throws a NullPointerException naming the first missing one. A constructed binding therefore has
 * every field non-null. inflate creates the hierarchy and delegates to bind.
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
 * Binds {@code layout/my_bag_header_view}.
 */
public final class MyBagHeaderViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * This is an ImageButton found under the close button id; a view of another class there throws
     * ClassCastException in bind.
     */
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView headerBackgroundImage;

    @NonNull
    public final ImageView iconBag;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final TextView subText;

    private MyBagHeaderViewBinding(@NonNull ConstraintLayout root,
                                   @NonNull ImageButton closeButton,
                                   @NonNull ImageView headerBackgroundImage,
                                   @NonNull ImageView iconBag,
                                   @NonNull TextView mainText,
                                   @NonNull TextView subText) {
        this.root = root;
        this.closeButton = closeButton;
        this.headerBackgroundImage = headerBackgroundImage;
        this.iconBag = iconBag;
        this.mainText = mainText;
        this.subText = subText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The check order is close button, background image, bag icon, main text, sub text. For
     * example, a layout lacking both the icon and the sub text reports only the icon id.
     */
    @NonNull
    public static MyBagHeaderViewBinding bind(@NonNull View rootView) {
        // This variable is reassigned before every lookup, so each error message names the id
        // whose lookup just returned null.
        int id;

        id = ViewIds.close_button;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.header_background_image;
        ImageView headerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
        if (headerBackgroundImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.icon_bag;
        ImageView iconBag = ViewBindings.findChildViewById(rootView, id);
        if (iconBag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.main_text;
        TextView mainText = ViewBindings.findChildViewById(rootView, id);
        if (mainText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.sub_text;
        TextView subText = ViewBindings.findChildViewById(rootView, id);
        if (subText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast only after all five lookups succeed, so a missing child is reported
        // ahead of a wrong root type.
        return new MyBagHeaderViewBinding((ConstraintLayout) rootView, closeButton,
                headerBackgroundImage, iconBag, mainText, subText);
    }

    @NonNull
    public static MyBagHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false makes inflate return the header root instead of parent. Attaching
        // afterwards through addView requires a non-null parent.
        View root = inflater.inflate(LayoutResources.my_bag_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
