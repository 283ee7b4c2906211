/*
 * Gives typed access to a ConstraintLayout-rooted layout with two divider views and four
 * TextViews. inflate creates the view and delegates to bind. bind looks up the two dividers
 * without checking them, then requires the four text views in order. It throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class PromoBarLayoutBinding implements ViewBinding {
    /**
     * Callers must null-check this field and restrictionDivider before use, because bind stores
     * them unchecked.
     */
    public final View linkDivider;

    public final View restrictionDivider;

    public final TextView promoLinkOffer;

    public final TextView promoSubTitle;

    public final TextView promoTitle;

    public final TextView restrictionApply;

    private PromoBarLayoutBinding(ConstraintLayout root, View linkDivider,
            View restrictionDivider, TextView promoLinkOffer, TextView promoSubTitle,
            TextView promoTitle, TextView restrictionApply) {
        this.root = root;
        this.linkDivider = linkDivider;
        this.restrictionDivider = restrictionDivider;
        this.promoLinkOffer = promoLinkOffer;
        this.promoSubTitle = promoSubTitle;
        this.promoTitle = promoTitle;
        this.restrictionApply = restrictionApply;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    public static PromoBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the parent's layout parameters. The explicit addView below
        // attaches the view only on request.
        View root = inflater.inflate(LayoutResources.promo_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromoBarLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            // The dividers are optional and may be null.
            View linkDivider = ViewBindings.findChildViewById(rootView, ViewIds.divider_link);
            View restrictionDivider = ViewBindings.findChildViewById(rootView, ViewIds.divider_restriction);

            // Neither divider lookup above assigns id, so an absent divider can never be named in
            // the error. From here on, each required lookup sets id first, so a break leaves it
            // pointing at the view that was not found.
            id = ViewIds.promo_link_offer;
            TextView promoLinkOffer = ViewBindings.findChildViewById(rootView, id);
            if (promoLinkOffer == null) {
                break missingId;
            }

            id = ViewIds.promo_sub_title;
            TextView promoSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (promoSubTitle == null) {
                break missingId;
            }

            id = ViewIds.promo_title;
            TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
            if (promoTitle == null) {
                break missingId;
            }

            id = ViewIds.restriction_apply;
            TextView restrictionApply = ViewBindings.findChildViewById(rootView, id);
            if (restrictionApply == null) {
                break missingId;
            }

            // The root cast runs last, after all required lookups. The dividers are passed through
            // as found, null or not.
            return new PromoBarLayoutBinding((ConstraintLayout) rootView, linkDivider, restrictionDivider, promoLinkOffer, promoSubTitle, promoTitle, restrictionApply);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName resolves the int ID to its name, so the message shows a resource name
        // rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
