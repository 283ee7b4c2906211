/*
 * Sets ContentViewHolder.contentItemView from the item view by id, and construction fails if that
 * view is missing or is not a ContentItemView.
 */
package com.evtetec.tdstoo.ui.adapters.holders;

import android.view.View;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.wedgits.modules.ContentItemView;

import butterknife.internal.Utils;

public class ContentViewHolder_ViewBinding<T extends ContentViewHolder> implements Unbinder {
    protected T target;

    public ContentViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.contentItemView = Utils.findRequiredViewAsType(view, R.id.squareContentItem, "field 'contentItemView'", ContentItemView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing the field again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.contentItemView = null;

      this.target = null;
    }
}
