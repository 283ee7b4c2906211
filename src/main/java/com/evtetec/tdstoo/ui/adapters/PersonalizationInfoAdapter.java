/*
 * Lists personalization attributes as read-only rows, each showing an attribute's label beside its
 * value. The list is taken by reference at construction, so the row count and contents come from
 * that same list. The adapter offers no method to replace the list or to announce changes to it.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute;

import java.util.ArrayList;

public class PersonalizationInfoAdapter extends RecyclerView.Adapter<PersonalizationInfoAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied; the list must not be null, since getItemCount calls size on
     * it.
     */
    private final ArrayList<PersonalizationAttribute> attributes;

    public PersonalizationInfoAdapter(ArrayList<PersonalizationAttribute> attributes) {
        this.attributes = attributes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personalization_info, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(attributes.get(position));
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.personalization)
        TextView personalization;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Overwrites both text views from one attribute, so a recycled holder keeps no text from
         * the attribute it showed before.
         */
        public void bind(PersonalizationAttribute p) {
            label.setText(p.getLabel());
            personalization.setText(p.getValue());
        }
    }
}
