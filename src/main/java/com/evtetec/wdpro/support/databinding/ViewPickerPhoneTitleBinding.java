/*
 * Wraps the view_picker_phone_title layout, whose root is itself a single TextView, so no child
 * lookup is done and bind uses the root as both the root and the title field.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.R;

public final class ViewPickerPhoneTitleBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView tvSpinnerPhoneNumberTitle;

    public static ViewPickerPhoneTitleBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params, and attachToParent is
        // false.
        return inflate(inflater, null, false);
    }

    public static ViewPickerPhoneTitleBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_picker_phone_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    private ViewPickerPhoneTitleBinding(TextView rootView,
                                        TextView tvSpinnerPhoneNumberTitle) {
        this.rootView = rootView;
        this.tvSpinnerPhoneNumberTitle = tvSpinnerPhoneNumberTitle;
    }

    public static ViewPickerPhoneTitleBinding bind(View rootView) {
        // A null root fails here with the message rootView rather than later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The title field and rootView are the same object; a root of any other view type throws
        // ClassCastException.
        TextView tvSpinnerPhoneNumberTitle = (TextView) rootView;

        return new ViewPickerPhoneTitleBinding((TextView) rootView, tvSpinnerPhoneNumberTitle);
    }
}
