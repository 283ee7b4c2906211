/*
 * Binds a checkout row whose views are inflated straight into a caller-supplied parent. inflate
 * adds the layout's children to parent and then binds against parent itself. bind looks up a
 * divider, an arrow image and two text views by id, and throws NullPointerException on the first
 * one that is absent. The stored root is typed only as View, because it is whatever view bind is
 * given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class CheckoutItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView imgArrowForward1;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private CheckoutItemBinding(@NonNull View rootView, @NonNull View divider2,
                                @NonNull ImageView imgArrowForward1, @NonNull TextView tvSubtitle,
                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider2 = divider2;
        this.imgArrowForward1 = imgArrowForward1;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Accepts any view whose descendants carry the four ids. rootView is never cast, so a parent
     * of any type works.
     */
    public static CheckoutItemBinding bind(@NonNull View rootView) {
        View divider2 = ViewBindings.findChildViewById(rootView, ViewIds.divider2);
        if (divider2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(ViewIds.divider2)));
        }

        ImageView imgArrowForward1 = ViewBindings.findChildViewById(rootView, ViewIds.img_arrow_forward1);
        if (imgArrowForward1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.img_arrow_forward1)));
        }

        TextView tvSubtitle = ViewBindings.findChildViewById(rootView, ViewIds.tv_subtitle);
        if (tvSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.tv_subtitle)));
        }

        TextView tvTitle = ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.tv_title)));
        }

        // rootView is stored as given; when this is called from inflate, it is the parent.
        return new CheckoutItemBinding(rootView, divider2, imgArrowForward1, tvSubtitle, tvTitle);
    }

    @NonNull
    public static CheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // This check is explicit because @NonNull is not enforced at run time. A null parent fails
        // here with the message parent, rather than somewhere inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's views become children of
        // parent and the return value is not needed; binding parent then finds them. Calling this
        // twice on the same parent adds the views twice, and bind keeps the first match it finds
        // for each id.
        inflater.inflate(LayoutResources.layout_checkout_item, parent);
        return bind(parent);
    }
}
