/*
 * Binds a dialog layout whose LinearLayout root carries a single message TextView. With only one
 * view to find, bind skips the labeled block used by the other bindings and throws directly when
 * that lookup returns null.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class FragmentDialogSystemWebViewDisabledBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView txtMessage;

    public static FragmentDialogSystemWebViewDisabledBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As in the other bindings, the parent only shapes layout params and must be non-null when
     * attachToParent is true.
     */
    public static FragmentDialogSystemWebViewDisabledBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_system_web_view_disabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentDialogSystemWebViewDisabledBinding(LinearLayout rootView, TextView txtMessage) {
        this.rootView = rootView;
        this.txtMessage = txtMessage;
    }

    public static FragmentDialogSystemWebViewDisabledBinding bind(View rootView) {
        int id = R.id.txt_message;
        TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
        if (txtMessage == null) {
            // R.id.txt_message is the only id that can be named here.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires a LinearLayout root; another view type fails with a ClassCastException
        // after the message view was found.
        return new FragmentDialogSystemWebViewDisabledBinding((LinearLayout) rootView, txtMessage);
    }
}
