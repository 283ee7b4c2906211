/*
 * Wraps the view_picker_phone_pop_up layout, a RelativeLayout root holding two required TextViews,
 * one for a country code and one for a country name. Both inflate overloads end in bind. bind is
 * the one place that checks both views exist and builds the holder, and callers then read the
 * public fields or getRoot.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class ViewPickerPhonePopUpBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView tvSpinnerCountryCode;

    public final TextView tvSpinnerCountryName;

    public static ViewPickerPhonePopUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPickerPhonePopUpBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params; attaching,
        // when asked, is done separately by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_picker_phone_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ViewPickerPhonePopUpBinding(RelativeLayout rootView,
                                        TextView tvSpinnerCountryCode,
                                        TextView tvSpinnerCountryName) {
        this.rootView = rootView;
        this.tvSpinnerCountryCode = tvSpinnerCountryCode;
        this.tvSpinnerCountryName = tvSpinnerCountryName;
    }

    public static ViewPickerPhonePopUpBinding bind(View rootView) {
        int id;
        // The labeled block sends either failed lookup to one shared error path. id always holds
        // the last ID tried, so if the code view is found but the name view is not, the message
        // names tv_spinner_country_name.
        missingId:
        {
            id = R.id.tv_spinner_country_code;
            TextView tvSpinnerCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinnerCountryCode != null) {
                id = R.id.tv_spinner_country_name;
                TextView tvSpinnerCountryName = ViewBindings.findChildViewById(rootView, id);
                if (tvSpinnerCountryName != null) {
                    // The cast throws ClassCastException if the root is not a RelativeLayout.
                    return new ViewPickerPhonePopUpBinding((RelativeLayout) rootView, tvSpinnerCountryCode, tvSpinnerCountryName);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
