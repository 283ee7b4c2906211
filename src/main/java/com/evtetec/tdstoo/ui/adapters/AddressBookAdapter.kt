/*
 * Renders address book entries as radio rows and keeps one entry selected. The selection lives in
 * each entry's isSelected flag, and selectedPosition remembers which row holds it. Binding shows
 * the formatted address, checks the radio from the flag and reports already selected entries
 * through onItemAdded. A radio click sets the new entry's flag, reports it, clears the old row's
 * flag and redraws the list, while a title tap hands the entry to onItemRemoved.
 */
package com.evtetec.tdstoo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseDelegateAdapter
import app.checkout.AddressBookEntry
import app.ui.binding.CheckoutRadioItemBinding
import com.evtetec.tdstoo.ui.wedgits.checkoutitem.CheckoutItemArrowView
import com.evtetec.tdstoo.utils.CheckoutStringFormat

class AddressBookAdapter(
    private val addressBookList: List<AddressBookEntry>,
    private val itemAddressBookListener: ItemActionListener,
) : RecyclerView.Adapter<AddressBookAdapter.AddressBookViewHolder>() {
    /**
     * Adapter index of the currently selected entry; starts at 0 and is updated both when a
     * selected entry is bound and when another row is clicked.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int = addressBookList.size

    private fun AddressBookViewHolder.bindViewHolder(position: Int) {
        bind(addressBookList[position], itemAddressBookListener)
    }

    override fun onBindViewHolder(holder: AddressBookViewHolder, position: Int) =
        holder.bindViewHolder(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookViewHolder {
        val itemViewBinding = CheckoutRadioItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressBookViewHolder(itemViewBinding)
    }

    inner class AddressBookViewHolder(
        itemViewBinding: CheckoutRadioItemBinding,
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {
        private lateinit var addressBook: AddressBookEntry
        private val titleView: CheckoutItemArrowView = itemViewBinding.title
        private val radioButton: RadioButton = itemViewBinding.radioButton

        /**
         * Stores the entry first because persistSelection reads it later from the click handler;
         * the listener passed here is used only for the selected-entry report.
         */
        fun bind(addressBook: AddressBookEntry, itemListener: ItemActionListener) {
            this.addressBook = addressBook
            bindAddress(addressBook)
            bindClickListeners(addressBook)
            notifyIfSelected(addressBook, itemListener)
        }

        private fun bindClickListeners(addressBook: AddressBookEntry) {
            titleView.setOnClickListener { view -> onTitleClick(addressBook, view) }
            radioButton.setOnClickListener { onRadioClick(it) }
        }

        private fun onTitleClick(addressBook: AddressBookEntry, view: View) =
            itemAddressBookListener.onItemRemoved(addressBook)

        private fun onRadioClick(view: View) = selectAddress()

        private fun selectAddress() {
            // The new entry is flagged before the old one is cleared. Example: with row 0
            // selected, a click on row 3 sets row 3's flag and calls onItemAdded, then clears row
            // 0's flag and stores 3.
            persistSelection()
            updateSelectedPosition()
        }

        private fun persistSelection() {
            markSelected()
            itemAddressBookListener.onItemAdded(addressBook)
        }

        private fun bindAddress(addressBook: AddressBookEntry) {
            val formatter = CheckoutStringFormat()
            val address = addressBook.address
            val isSelected = addressBook.isSelected
            titleView.setTitle(formatter.getAddressDetail(address, itemView.context, true))
            radioButton.isChecked = isSelected
            // adapterPosition is the row being bound, so after a redraw this follows whichever
            // entry carries the flag.
            if (isSelected) selectedPosition = adapterPosition
        }

        private fun notifyIfSelected(
            addressBook: AddressBookEntry,
            itemListener: ItemActionListener
        ) {
            // Runs on every bind, including rebinds after notifyDataSetChanged, so the same
            // selected entry can be reported more than once.
            if (addressBook.isSelected) itemListener.onItemAdded(addressBook)
        }

        // Clears the previously selected entry when another one is picked
        private fun updateSelectedPosition() {
            val position = layoutPosition
            // Clicking the row that is already selected leaves every flag as it is, since notEqual
            // finds nothing to clear.
            if (BaseDelegateAdapter.notEqual(selectedPosition, position)) {
                markUnselected(selectedPosition)
                selectedPosition = position
            }
        }

        private fun markSelected() {
            addressBookList[layoutPosition].isSelected = true
            // Redraws every row so each radio button re-reads its entry's flag.
            notifyDataSetChanged()
        }

        private fun markUnselected(index: Int) {
            addressBookList[index].isSelected = false
            notifyDataSetChanged()
        }
    }
}
