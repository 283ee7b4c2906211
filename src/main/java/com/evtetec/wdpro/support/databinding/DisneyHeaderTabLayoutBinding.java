/*
 * Wraps an inflated header-with-tabs layout, exposing its LinearLayout root plus the app bar, tab
 * strip, toolbar, toolbar title and view pager as final fields. Callers either inflate the layout
 * through the inflate overloads or hand an existing view tree to bind. Both paths end in bind,
 * which looks up every child by id and builds the instance through the private constructor. Any id
 * it cannot find makes bind throw a NullPointerException naming that id, so a returned instance
 * never holds a null view.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.widget.tabs.DisneyTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class DisneyHeaderTabLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppBarLayout headerContainer;

    public final DisneyTabLayout tabContentLayout;

    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    public final ViewPager viewPager;

    /**
     * With no parent, the inflater creates no layout params for the root, so a caller that adds it
     * to a container later has to supply them.
     */
    public static DisneyHeaderTabLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the inflater can build matching layout params for the root;
     * attaching is left to the separate addView call. When attachToParent is true, parent must be
     * non-null or addView throws.
     */
    public static DisneyHeaderTabLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.disney_header_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private DisneyHeaderTabLayoutBinding(LinearLayout rootView, AppBarLayout headerContainer,
            DisneyTabLayout tabContentLayout, Toolbar toolbar, TextView toolbarTitle, ViewPager viewPager) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.tabContentLayout = tabContentLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }

    public static DisneyHeaderTabLayoutBinding bind(View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        // Lookups run in field order, and that order decides which id is reported when several are
        // missing. For example, with both the toolbar and the view pager absent, the block stops
        // at R.id.toolbar and the message names only that id.
        missingId: {
            id = R.id.header_container;
            AppBarLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.tab_content_layout;
            DisneyTabLayout tabContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabContentLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The passed root must be a LinearLayout. Any other view type fails here with a
            // ClassCastException, even after all five children were found.
            return new DisneyHeaderTabLayoutBinding((LinearLayout) rootView, headerContainer, tabContentLayout,
                    toolbar, toolbarTitle, viewPager);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
