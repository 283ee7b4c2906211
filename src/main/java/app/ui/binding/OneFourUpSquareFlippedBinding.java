/*
 * Binds the flipped one-plus-four square layout: a LinearLayout root containing a grid layout, a
 * main content item, four numbered content items and a text module. bind checks seven child IDs in
 * a fixed order and returns a binding only if all of them are found. Otherwise it throws a
 * NullPointerException that names the first missing ID. The root is exposed twice, privately
 * through getRoot and publicly as contentRoot, and both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.gridlayout.widget.GridLayout;

import com.evtetec.tdstoo.ui.wedgits.modules.ContentItemView;
import com.evtetec.tdstoo.ui.wedgits.modules.TextModuleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class OneFourUpSquareFlippedBinding implements ViewBinding {
    public final GridLayout containerGridLayout;

    public final ContentItemView contentItemFour;

    public final ContentItemView contentItemMain;

    public final ContentItemView contentItemOne;

    public final ContentItemView contentItemThree;

    public final ContentItemView contentItemTwo;

    /**
     * Same object as rootLayout; bind passes the one cast root for both constructor arguments.
     */
    public final LinearLayout contentRoot;

    private final LinearLayout rootLayout;

    public final TextModuleView textModuleView;

    private OneFourUpSquareFlippedBinding(LinearLayout rootView,
            GridLayout containerGridLayout, ContentItemView contentItemFour,
            ContentItemView contentItemMain, ContentItemView contentItemOne,
            ContentItemView contentItemThree, ContentItemView contentItemTwo,
            LinearLayout contentRoot, TextModuleView textModuleView) {
        this.rootLayout = rootView;
        this.containerGridLayout = containerGridLayout;
        this.contentItemFour = contentItemFour;
        this.contentItemMain = contentItemMain;
        this.contentItemOne = contentItemOne;
        this.contentItemThree = contentItemThree;
        this.contentItemTwo = contentItemTwo;
        this.contentRoot = contentRoot;
        this.textModuleView = textModuleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static OneFourUpSquareFlippedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching happens through addView below, so
        // bind is always given the inflated root.
        View root = inflater.inflate(LayoutResources.layout_one_four_up_square_flipped_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order grid, Four, Main, One, Three, Two, then the text module, and id is
     * updated before each one. If both contentItemViewThree and contentItemViewTwo are absent, the
     * message names contentItemViewThree because the chain stops at the first failure.
     */
    public static OneFourUpSquareFlippedBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.containerGridLayout;
            GridLayout containerGridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerGridLayout != null) {
                id = ViewIds.contentItemViewFour;
                ContentItemView contentItemFour = (ContentItemView) ViewBindings.findChildViewById(rootView, id);
                if (contentItemFour != null) {
                    id = ViewIds.contentItemViewMain;
                    ContentItemView contentItemMain = (ContentItemView) ViewBindings.findChildViewById(rootView, id);
                    if (contentItemMain != null) {
                        id = ViewIds.contentItemViewOne;
                        ContentItemView contentItemOne = (ContentItemView) ViewBindings.findChildViewById(rootView, id);
                        if (contentItemOne != null) {
                            id = ViewIds.contentItemViewThree;
                            ContentItemView contentItemThree = (ContentItemView) ViewBindings.findChildViewById(rootView, id);
                            if (contentItemThree != null) {
                                id = ViewIds.contentItemViewTwo;
                                ContentItemView contentItemTwo = (ContentItemView) ViewBindings.findChildViewById(rootView, id);
                                if (contentItemTwo != null) {
                                    // The root is cast only after the six preceding lookups
                                    // succeed. A root that is not a LinearLayout therefore fails
                                    // with ClassCastException at this point, never with the
                                    // missing-ID message.
                                    LinearLayout contentRoot = (LinearLayout) rootView;
                                    id = ViewIds.textModuleView;
                                    TextModuleView textModuleView = (TextModuleView) ViewBindings.findChildViewById(rootView, id);
                                    if (textModuleView != null) {
                                        // contentRoot fills both the root parameter and the
                                        // contentRoot parameter.
                                        return new OneFourUpSquareFlippedBinding(contentRoot, containerGridLayout, contentItemFour, contentItemMain, contentItemOne, contentItemThree, contentItemTwo, contentRoot, textModuleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
