/*
 * Connects a personalization row holder to its label and value text views by id, and clears both
 * fields on unbind. Unbinding twice throws because the target is already cleared.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import butterknife.internal.Utils;

public class PersonalizationInfoAdapter$ViewHolder_ViewBinding<T extends PersonalizationInfoAdapter.ViewHolder> implements Unbinder {
   protected T target;

   public PersonalizationInfoAdapter$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Fails with an error naming the field if either view is missing or is not a TextView.
      target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
      target.personalization = Utils.findRequiredViewAsType(source, R.id.personalization, "field 'personalization'", TextView.class);
   }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.label = null;
      target.personalization = null;

      this.target = null;
    }
}
