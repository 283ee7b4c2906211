/*
 * Binds a filter screen whose root is a LinearLayout holding a header, title, scroll view, content
 * and group containers, a footer, apply and clear text views, and a separator. bind resolves all
 * nine children by id in the order of the fields. It builds the instance only when every one is
 * present; otherwise it throws a NullPointerException naming the first id it failed on. Both
 * inflate overloads produce the tree and delegate to bind, so either entry point enforces the same
 * checks.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

/**
 * The instance holds only ten final view references, the root plus nine children, and nothing
 * else.
 */
public final class FilterFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView filterApply;

    public final TextView filterClear;

    public final FrameLayout filterFooter;

    public final LinearLayout filterGroupContainer;

    public final RelativeLayout filterHeader;

    public final TextView filterTitle;

    public final LinearLayout llFilterContent;

    public final ScrollView scrollFinderFilter;

    public final View separator;

    /**
     * The root comes back detached and without params from a parent; the caller sizes it when
     * adding it to a container.
     */
    public static FilterFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to generate the root's layout params. Attaching is done by addView,
     * so a null parent combined with attachToParent true throws there.
     */
    public static FilterFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private FilterFragmentBinding(LinearLayout rootView, TextView filterApply, TextView filterClear,
            FrameLayout filterFooter, LinearLayout filterGroupContainer, RelativeLayout filterHeader,
            TextView filterTitle, LinearLayout llFilterContent, ScrollView scrollFinderFilter, View separator) {
        this.rootView = rootView;
        this.filterApply = filterApply;
        this.filterClear = filterClear;
        this.filterFooter = filterFooter;
        this.filterGroupContainer = filterGroupContainer;
        this.filterHeader = filterHeader;
        this.filterTitle = filterTitle;
        this.llFilterContent = llFilterContent;
        this.scrollFinderFilter = scrollFinderFilter;
        this.separator = separator;
    }

    public static FilterFragmentBinding bind(View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        // For example, a layout missing both the footer and the separator reports
        // R.id.filter_footer, because the footer check is third and exits long before the ninth.
        missingId: {
            id = R.id.filter_apply;
            TextView filterApply = ViewBindings.findChildViewById(rootView, id);
            if (filterApply == null) {
                break missingId;
            }

            id = R.id.filter_clear;
            TextView filterClear = ViewBindings.findChildViewById(rootView, id);
            if (filterClear == null) {
                break missingId;
            }

            id = R.id.filter_footer;
            FrameLayout filterFooter = ViewBindings.findChildViewById(rootView, id);
            if (filterFooter == null) {
                break missingId;
            }

            id = R.id.filter_group_container;
            LinearLayout filterGroupContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterGroupContainer == null) {
                break missingId;
            }

            id = R.id.filter_header;
            RelativeLayout filterHeader = ViewBindings.findChildViewById(rootView, id);
            if (filterHeader == null) {
                break missingId;
            }

            id = R.id.filter_title;
            TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterTitle == null) {
                break missingId;
            }

            id = R.id.ll_filter_content;
            LinearLayout llFilterContent = ViewBindings.findChildViewById(rootView, id);
            if (llFilterContent == null) {
                break missingId;
            }

            id = R.id.scroll_finder_filter;
            ScrollView scrollFinderFilter = ViewBindings.findChildViewById(rootView, id);
            if (scrollFinderFilter == null) {
                break missingId;
            }

            // The separator is typed as a plain View, so only its presence is checked, not its
            // widget class.
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root must be a LinearLayout. A root of another type fails with a
            // ClassCastException only after all nine lookups have passed.
            return new FilterFragmentBinding((LinearLayout) rootView, filterApply, filterClear, filterFooter,
                    filterGroupContainer, filterHeader, filterTitle, llFilterContent, scrollFinderFilter, separator);
        }
        // The resource name of the id that was still held when the block exited becomes the suffix
        // of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
