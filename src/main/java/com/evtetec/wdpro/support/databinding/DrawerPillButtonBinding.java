/*
 * Binds a drawer button layout made of left and right icon TextViews, a label TextView and its
 * ConstraintLayout root, which is also exposed as pbRoot. bind resolves the three TextViews by id
 * and throws on the first missing one. inflate feeds a freshly inflated tree into that same path.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class DrawerPillButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView pbIconLeft;

    public final TextView pbIconRight;

    public final ConstraintLayout pbRoot;

    public final TextView pbText;

    public static DrawerPillButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the root itself; attaching is a separate addView call, which
     * requires parent to be non-null when attachToParent is true.
     */
    public static DrawerPillButtonBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.drawer_pill_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DrawerPillButtonBinding(ConstraintLayout rootView, TextView pbIconLeft, TextView pbIconRight,
            ConstraintLayout pbRoot, TextView pbText) {
        this.rootView = rootView;
        this.pbIconLeft = pbIconLeft;
        this.pbIconRight = pbIconRight;
        this.pbRoot = pbRoot;
        this.pbText = pbText;
    }

    public static DrawerPillButtonBinding bind(View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.pb_icon_left;
            TextView pbIconLeft = ViewBindings.findChildViewById(rootView, id);
            if (pbIconLeft == null) {
                break missingId;
            }

            id = R.id.pb_icon_right;
            TextView pbIconRight = ViewBindings.findChildViewById(rootView, id);
            if (pbIconRight == null) {
                break missingId;
            }

            // pbRoot is the root view itself, cast rather than looked up. Because it sits between
            // lookups and leaves id untouched, a missing label still reports R.id.pb_text.
            ConstraintLayout pbRoot = (ConstraintLayout) rootView;

            id = R.id.pb_text;
            TextView pbText = ViewBindings.findChildViewById(rootView, id);
            if (pbText == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as pbRoot, so both fields hold
            // the same object.
            return new DrawerPillButtonBinding((ConstraintLayout) rootView, pbIconLeft, pbIconRight, pbRoot, pbText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
