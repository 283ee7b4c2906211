/*
 * Shows candidate address strings as single-choice radio rows and tracks which index is chosen,
 * starting with the first. The chosen index and the currently checked button are stored on the
 * adapter and shared by all holders. bind checks the row that matches the index. A click unchecks
 * the previous button, checks this row's button and records the position read from the view tag.
 * Callers read the choice through getSelectedPosition.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetec.tdstoo.R;

import java.util.ArrayList;

public class AddressVerificationAdapter extends RecyclerView.Adapter<AddressVerificationAdapter.ViewHolder> {

    /**
     * Held by reference, not copied.
     */
    private ArrayList<String> addresses;
    /**
     * Starts at 0, so the first row counts as chosen before any click.
     */
    private int selectedPosition = 0;
    /**
     * The button currently shown as checked; null until the first row binds.
     */
    private RadioButton selectedButton = null;

    public AddressVerificationAdapter(ArrayList<String> addresses) {
        this.addresses = addresses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_verification, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(addresses.get(position), position);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radio_button)
        RadioButton radioButton;

        @BindView(com.evtetec.wdpro.R.id.item_layout)
        View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String text, int position) {
            // Only a bind of row 0 while no button is recorded yet takes this branch. After that,
            // the check follows selectedPosition.
            if (position == 0 && selectedButton == null) {
                radioButton.setChecked(true);
                selectedButton = radioButton;
            } else if (position == selectedPosition) {
                radioButton.setChecked(true);
                selectedButton = radioButton;
            } else radioButton.setChecked(false);

            radioButton.setText(text);
            // Both clickable views carry the row position, so onRadioCheck can read it whichever
            // one was tapped.
            layout.setTag(position);
            radioButton.setTag(position);
        }

        @OnClick({R.id.radio_button, com.evtetec.wdpro.R.id.item_layout})
        public void onRadioCheck(View v) {
            // The tag holds the boxed Integer set in bind, and the cast unboxes it.
            int position = (int) v.getTag();
            if (selectedButton != null) {
                selectedButton.setChecked(false);
            }
            // Checks this holder's button whether the tap hit the button or the row layout.
            radioButton.setChecked(true);
            selectedButton = radioButton;
            selectedPosition = position;
        }
    }
}
