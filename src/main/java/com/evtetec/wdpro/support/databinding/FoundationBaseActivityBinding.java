/*
 * Binds a base activity layout with a LinearLayout root holding a fragment container and a tab
 * container, both FrameLayouts. bind checks the fragment container first and the tab container
 * second, throwing on the first missing one. A tree lacking both therefore reports
 * R.id.fragment_container. inflate creates the tree and hands it to bind.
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

public final class FoundationBaseActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout fragmentContainer;

    public final FrameLayout tabContainer;

    public static FoundationBaseActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed when attachToParent is true, since addView is called on it
     * directly.
     */
    public static FoundationBaseActivityBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.foundation_base_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private FoundationBaseActivityBinding(LinearLayout rootView, FrameLayout fragmentContainer,
            FrameLayout tabContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.tabContainer = tabContainer;
    }

    public static FoundationBaseActivityBinding bind(View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws a ClassCastException here
            // even with both containers present.
            return new FoundationBaseActivityBinding((LinearLayout) rootView, fragmentContainer, tabContainer);
        }
        // The message carries the resource name of whichever of the two ids was checked last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
