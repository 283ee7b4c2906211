/*
 * Displays saved addresses in a list, with any default address first, and lets each row request an
 * edit or slide aside to reveal a delete confirmation. The adapter keeps the address list, a
 * delete-mode flag and a count of rows currently slid open, and every row holder reads and updates
 * this shared state through the outer instance. A tap on the delete icon slides a row left and
 * raises the count. Confirming the delete, or tapping an open row in delete mode, slides the row
 * back and lowers the count. Edit and delete requests go to the listener, and removeAddress drops
 * a row with a removal animation.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.ui.behavior.address.AddressValidationBehavior;

import java.util.ArrayList;
import java.util.List;

import vd.AddressValidator;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.ViewHolder> {

    /**
     * True while at least one row is slid open. onDeleteIconClick sets it and collapseRevealed
     * clears it when the count reaches zero; bind reads it to decide whether to hide the delete
     * icon outside delete mode.
     */
    public boolean swipeRevealed;
    /**
     * Number of rows currently slid open, shared by all holders. It never goes below zero because
     * collapseRevealed only decrements a positive value.
     */
    private int revealedCount;
    private boolean deleteMode;

    private List<Address> addresses = new ArrayList<>();
    private final AddressActionListener listener;

    public interface AddressActionListener {
        void onEditAddress(Address address);
        void onDeleteAddress(Address address);
    }

    public AddressBookAdapter(AddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * The position is found before removal so the notification names the row that was shown. For
     * example, removing the second of three addresses notifies position 1.
     */
    public void removeAddress(Address address) {
        int position = addresses.indexOf(address);
        addresses.remove(address);

        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_book, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Reorders the given list in place before copying it, so the caller's list also ends up with
     * the default address first. Only the first address marked default is moved: [A, B(default),
     * C] becomes [B, A, C]. An empty list leaves the adapter empty.
     */
    public void setAddresses(List<Address> addresses) {
        Address picked = null;

        for (Address address : addresses) {
            if (address.isDefault()) {
                picked = address;
                break;
            }
        }

        // the default address is always shown first
        if (picked != null) {
            addresses.remove(picked);
            addresses.add(0, picked);
        }

        // Copies into the adapter's own list, so the list returned by getAddresses stays the same
        // object across calls.
        this.addresses.clear();
        this.addresses.addAll(addresses);

        notifyDataSetChanged();
    }

    /**
     * Redraws every row so that bind shows or hides the delete icons for the new mode.
     */
    public void toggleDeleteMode() {
        deleteMode = !deleteMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it send no change
     * notifications.
     */
    public List<Address> getAddresses() {
        return addresses;
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(addresses.get(position));
    }

    /**
     * One address row. It keeps its own open or closed flag and its slide animator, while the
     * open-row count lives on the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_address)
        View addressLayout;

        @BindView(R.id.username)
        TextView userName;

        @BindView(R.id.default_address)
        TextView defaultAddress;

        @BindView(R.id.delete_icon)
        ImageView deleteIcon;

        @BindView(R.id.delete_confirm)
        TextView deleteConfirm;

        private boolean revealed;
        private ObjectAnimator slideAnimator;
        private AddressValidator validator;
        private Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            context = itemView.getContext();
            // One validator per holder, built over the row view and reused for every address bound
            // to it.
            validator = new AddressValidationBehavior(itemView);
        }

        public void bind(Address address) {
            userName.setText(String.format("%s %s", address.getFirstName(), address.getLastName()));
            validator.validate(address);
            defaultAddress.setVisibility(address.isDefault() ? View.VISIBLE : View.GONE);

            // Recreated on each bind. It slides the row 100 dp to the left, converted to pixels
            // for the screen density (at density 2.0 that is -200 px), and reverse animates it
            // back.
            slideAnimator = ObjectAnimator.ofFloat(addressLayout, View.TRANSLATION_X,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -100, context.getResources().getDisplayMetrics()));

            addressLayout.setOnClickListener((v) -> onItemClick(address, v));
            deleteIcon.setOnClickListener((v) -> onDeleteIconClick(v));
            deleteConfirm.setOnClickListener(v -> onDeleteConfirmClick(address, v));

            // While any row is open, rebinding outside delete mode leaves the icon's visibility
            // unchanged.
            if (deleteMode) {
                deleteIcon.setVisibility(View.VISIBLE);
            } else if (!swipeRevealed) {
                deleteIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Closes the row and lowers the shared count before handing the address to the listener,
         * so the count is already updated when the listener acts.
         */
        private void onDeleteConfirmClick(Address address, View v) {
            slideAnimator.reverse();
            revealed = false;

            collapseRevealed();
            listener.onDeleteAddress(address);
        }

        /**
         * In delete mode a tap only closes an open row and is ignored on a closed one; outside
         * delete mode the tap asks the listener to edit.
         */
        private void onItemClick(Address address, View v) {
            if (deleteMode) {
                if (revealed) {
                    slideAnimator.reverse();
                    collapseRevealed();
                    revealed = false;
                }
            } else {
                listener.onEditAddress(address);
            }
        }

        /**
         * Checking for a positive count keeps it from going negative if a row closes more than
         * once. swipeRevealed becomes false only when the last open row closes.
         */
        private void collapseRevealed() {
            if (revealedCount > 0) {
                revealedCount--;
                swipeRevealed = revealedCount != 0;
            }
        }

        /**
         * Toggles this row open or closed. The count moves by one each way, and swipeRevealed
         * stays set while any row is open.
         */
        private void onDeleteIconClick(View v) {
            if (revealed) {
                slideAnimator.reverse();
                collapseRevealed();
            } else {
                slideAnimator.start();
                swipeRevealed = true;
                revealedCount++;
            }
            // The flag flips after either branch, so the next tap takes the opposite path.
            revealed = !revealed;
        }
    }
}
