/*
 * Connects a search-suggestion row holder to its single text view, which is found by id and must
 * be a TextView, and clears that field on unbind. A second unbind throws because the target is
 * already cleared.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SearchSuggestionsAdapter$BaseSearchSuggestionViewHolder_ViewBinding<T extends SearchSuggestionsAdapter.BaseSearchSuggestionViewHolder> implements Unbinder {
   protected T target;

   public SearchSuggestionsAdapter$BaseSearchSuggestionViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
   }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.textView = null;

      this.target = null;
    }
}
