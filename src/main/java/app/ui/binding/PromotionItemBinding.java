/*
 * Binds a layout with a single view: a ConstraintLayout root wrapping one promotion list custom
 * view. inflate builds the tree, optionally attaches it, and then calls bind. bind finds that view
 * by id and throws NullPointerException with the id's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import com.evtetec.tdstoo.ui.wedgits.promotion.pdp.promotions.PromotionListView;

public final class PromotionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PromotionListView promotionListView;

    private PromotionItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull PromotionListView promotionListView) {
        this.rootView = rootView;
        this.promotionListView = promotionListView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionItemBinding bind(@NonNull View rootView) {
        // The view found must be a PromotionListView; a view of any other type with this id fails
        // with ClassCastException.
        PromotionListView promotionListView = ViewBindings.findChildViewById(rootView, ViewIds.promotion_list_view);
        if (promotionListView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources()
                                            .getResourceName(ViewIds.promotion_list_view)));
        }

        return new PromotionItemBinding((ConstraintLayout) rootView, promotionListView);
    }

    @NonNull
    public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attachToRoot is false. Attaching is done separately so
        // that bind receives the root instead of parent.
        View root = inflater.inflate(LayoutResources.layout_promotion_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
