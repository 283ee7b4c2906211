/*
 * Wraps the view_todays_info_icon layout, a RelativeLayout root holding one required ImageView.
 * The ImageView is found by the platform ID android.R.id.icon rather than an app ID. Every inflate
 * path ends in bind, which throws if the icon is absent.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class ViewTodaysInfoIconBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView icon;

    public static ViewTodaysInfoIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTodaysInfoIconBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true adds the view
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_todays_info_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ViewTodaysInfoIconBinding(RelativeLayout rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    public static ViewTodaysInfoIconBinding bind(View rootView) {

        // The platform ID is used, so the layout's ImageView must be declared with
        // @android:id/icon for this lookup to find it.
        int id = android.R.id.icon;

        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            // getResourceName yields the full name, here android:id/icon, for the error message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ViewTodaysInfoIconBinding((RelativeLayout) rootView, icon);
    }
}
