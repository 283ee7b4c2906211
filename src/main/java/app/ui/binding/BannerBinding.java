/*
 * Wraps the banner layout: a pager, its indicator and a text module, plus the root layout itself.
 * inflate builds the view tree and passes its root to bind, which finds three children by id in a
 * fixed order and stops at the first absent one. The returned object keeps these references, so
 * callers reach the children through fields instead of repeated searches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.tdstoo.ui.wedgits.ClickableWrappedViewPager;
import com.evtetec.tdstoo.ui.wedgits.modules.TextModuleView;

import me.relex.circleindicator.CircleIndicator;

import app.resources.LayoutResources;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ClickableWrappedViewPager contentViewPager;
    @NonNull public final CircleIndicator indicator;
    /**
     * Same object as the root returned by getRoot, not a separate child.
     */
    @NonNull public final ConstraintLayout contentContainer;
    @NonNull public final TextModuleView textModuleView;

    private BannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ClickableWrappedViewPager contentViewPager, @NonNull CircleIndicator indicator,
            @NonNull ConstraintLayout contentContainer, @NonNull TextModuleView textModuleView) {
        this.rootView = rootView;
        this.contentViewPager = contentViewPager;
        this.indicator = indicator;
        this.contentContainer = contentContainer;
        this.textModuleView = textModuleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to derive layout parameters. The view is attached below
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(LayoutResources.layout_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump past the constructor with id still set to
        // the missing view's id. The code after the block turns that id into a resource name for
        // the exception message.
        missingId:{
            id = ViewIds.contentViewPager;
            ClickableWrappedViewPager contentViewPager = (ClickableWrappedViewPager) ViewBindings.findChildViewById(rootView, id);
            if (contentViewPager == null) {
                break missingId;
            }

            id = ViewIds.indicator;
            CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // No lookup happens here because the root is reused. A root that is not a
            // ConstraintLayout throws ClassCastException before textModuleView is searched.
            ConstraintLayout contentContainer = (ConstraintLayout) rootView;

            id = ViewIds.textModuleView;
            TextModuleView textModuleView = (TextModuleView) ViewBindings.findChildViewById(rootView, id);
            if (textModuleView == null) {
                break missingId;
            }

            return new BannerBinding((ConstraintLayout) rootView, contentViewPager, indicator,
                    contentContainer, textModuleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
