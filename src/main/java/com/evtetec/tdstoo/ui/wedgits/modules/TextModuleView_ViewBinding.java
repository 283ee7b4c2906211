/*
 * Binds the container, title, subtitle and link views of a TextModuleView by id into its fields.
 * Each lookup throws if the view is missing or has another type. The binding keeps the target
 * until unbind runs.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetec.tdstoo.R;

public class TextModuleView_ViewBinding<T extends TextModuleView> implements Unbinder {
    protected T target;

    public TextModuleView_ViewBinding(T target, View source) {
        this.target = target;

        target.linearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.linearLayoutContainer, "field 'linearLayoutContainer'", LinearLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitleTextView, "field 'subtitleTextView'", TextView.class);
        target.linkTextView = Utils.findRequiredViewAsType(source, R.id.linkTextView, "field 'linkTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind nulls all four view fields and then the target, so a second call finds no target
        // and throws IllegalStateException.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.linearLayoutContainer = null;
        target.titleTextView = null;
        target.subtitleTextView = null;
        target.linkTextView = null;

        this.target = null;
    }
}
