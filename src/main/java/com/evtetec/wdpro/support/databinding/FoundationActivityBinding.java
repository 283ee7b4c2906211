/*
 * Binds an activity shell whose root is a sliding-up panel layout, also exposed as slidingLayout,
 * alongside a panel container, a header widget, the header's container and a tab container. bind
 * looks up four children by id and casts the root for the remaining reference. It throws on the
 * first child it cannot find. inflate builds the tree from its layout and routes it through bind,
 * so both entry points apply the same checks.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.views.DisneySlidingUpPanelLayout;
import com.evtetec.wdpro.support.widget.SnowballHeader;

public final class FoundationActivityBinding implements ViewBinding {
    private final DisneySlidingUpPanelLayout rootView;

    public final LinearLayout panelContainer;

    public final DisneySlidingUpPanelLayout slidingLayout;

    public final SnowballHeader snowballHeader;

    public final LinearLayout snowballHeaderContainer;

    public final FrameLayout tabContainer;

    /**
     * The root is returned detached, with no parent to build its layout params.
     */
    public static FoundationActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent shapes the root's layout params only; attaching is done by addView, which
     * requires a non-null parent when attachToParent is true.
     */
    public static FoundationActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.foundation_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public DisneySlidingUpPanelLayout getRoot() {
        return rootView;
    }

    private FoundationActivityBinding(DisneySlidingUpPanelLayout rootView, LinearLayout panelContainer,
            DisneySlidingUpPanelLayout slidingLayout, SnowballHeader snowballHeader,
            LinearLayout snowballHeaderContainer, FrameLayout tabContainer) {
        this.rootView = rootView;
        this.panelContainer = panelContainer;
        this.slidingLayout = slidingLayout;
        this.snowballHeader = snowballHeader;
        this.snowballHeaderContainer = snowballHeaderContainer;
        this.tabContainer = tabContainer;
    }

    public static FoundationActivityBinding bind(View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            // The panel container is checked first, so a tree missing it and anything else reports
            // R.id.panel_container.
            id = R.id.panel_container;
            LinearLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
            if (panelContainer == null) {
                break missingId;
            }

            // The cast sits between lookups. A root of the wrong type fails here with a
            // ClassCastException after the panel container was already found, before the header
            // checks run.
            DisneySlidingUpPanelLayout slidingLayout = (DisneySlidingUpPanelLayout) rootView;

            id = R.id.snowball_header;
            SnowballHeader snowballHeader = ViewBindings.findChildViewById(rootView, id);
            if (snowballHeader == null) {
                break missingId;
            }

            id = R.id.snowball_header_container;
            LinearLayout snowballHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (snowballHeaderContainer == null) {
                break missingId;
            }

            // The same R.id.tabContainer id is looked up by FoundationBaseActivityBinding.bind as
            // well.
            id = R.id.tabContainer;
            FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            // The second cast cannot fail once the first succeeded; rootView and slidingLayout end
            // up as the same object.
            return new FoundationActivityBinding((DisneySlidingUpPanelLayout) rootView, panelContainer, slidingLayout,
                    snowballHeader, snowballHeaderContainer, tabContainer);
        }
        // Only the four looked-up ids can appear in this message, never the root's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
