/*
 * Lists saved addresses and lets the user select one or delete it. Outside edit mode, a row tap
 * reports the address through onSelectAddress. In edit mode, each row shows a delete icon that
 * slides the row left to reveal a confirm view, and the confirm view reports the address through
 * onDeleteAddress. openCount and deleteEnabled are shared by all holders and track how many rows
 * are open, while each holder keeps its own isExpanded.
 */
package com.evtetec.tdstoo.ui.adapters

import android.animation.ObjectAnimator
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address2.AddressBinder
import app.address2.AddressTextBinder
import app.extensions.hide
import app.extensions.show
import app.ui.binding.ItemAddressBookBinding
import com.evtetec.tdstoo.network.models.request.Address

class ProfileAddressBookAdapter(private val callback: AddressActionListener) :
    RecyclerView.Adapter<ProfileAddressBookAdapter.AddressViewHolder>() {

    /**
     * Assigning a new list redraws every row; changing the list in place does not notify the
     * RecyclerView.
     */
    var addresses = mutableListOf<Address>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var inEditMode = false
        private set
    /**
     * True while at least one row is slid open; outside edit mode it stops delete icons from being
     * hidden on rebind.
     */
    var deleteEnabled = false

    // Number of rows currently slid open to show the delete confirmation
    private var openCount = 0

    override fun getItemCount(): Int = addresses.size

    fun removeAddress(dtssAddress: Address) {
        // The index is read before removal because removal shifts later elements; the first
        // element equal to dtssAddress is the one removed.
        val index = addresses.indexOf(dtssAddress)
        addresses.remove(dtssAddress)
        notifyItemRemoved(index)
    }

    private fun AddressViewHolder.bindViewHolder(position: Int) {
        bindAddress(addresses[position])
    }

    override fun onBindViewHolder(holder: AddressViewHolder, i: Int) =
        holder.bindViewHolder(i)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val root = ItemAddressBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(root)
    }

    fun toggleEditMode() {
        // Redrawing every row lets each one show or hide its delete icon for the new mode.
        inEditMode = !inEditMode
        notifyDataSetChanged()
    }

    inner class AddressViewHolder(binding: ItemAddressBookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val nameView: TextView = binding.username
        private val defaultView: TextView = binding.defaultAddress
        private val deleteIcon: ImageView = binding.deleteIcon
        private val deleteConfirmView: TextView = binding.deleteConfirm
        private val addressLayout: View = binding.layoutAddress
        private val context: Context = itemView.context
        private val swipeHelper: AddressBinder = AddressTextBinder(binding)
        /**
         * Open state of this row only, separate from the adapter-wide openCount.
         */
        private var isExpanded = false

        private fun bindRowClick(address: Address, animator: ObjectAnimator) {
            addressLayout.setOnClickListener {
                if (inEditMode) {
                    // In edit mode a tap only closes an open row; tapping a closed row does
                    // nothing.
                    if (isExpanded) {
                        animator.reverse()
                        closeOpenRow()
                        isExpanded = false
                    }
                } else {
                    callback.onSelectAddress(address)
                }
            }
        }

        private fun bindConfirmClick(address: Address, animator: ObjectAnimator) {
            deleteConfirmView.setOnClickListener {
                // The row is closed and the count lowered before the callback, so the counters are
                // settled even if the callback removes the address.
                animator.reverse()
                isExpanded = false
                closeOpenRow()
                callback.onDeleteAddress(address)
            }
        }

        private fun bindDeleteIconClick(animator: ObjectAnimator) {
            deleteIcon.setOnClickListener {
                if (isExpanded) {
                    animator.reverse()
                    closeOpenRow()
                } else {
                    // Opening a row raises openCount and enables delete; closing lowers the count
                    // through closeOpenRow.
                    animator.start()
                    deleteEnabled = true
                    openCount += 1
                }
                isExpanded = !isExpanded
            }
        }

        private fun closeOpenRow() {
            // The guard keeps openCount from going below zero. Example: two open rows give 2;
            // closing one leaves 1 with deleteEnabled still true, and closing the second gives 0
            // and false.
            if (openCount > 0) {
                openCount -= 1
                deleteEnabled = openCount != 0
            }
        }

        /**
         * Builds a fresh animator on each bind. Its -100dp target is converted to pixels with the
         * display density, so a density of 2 gives -200px.
         */
        fun bindAddress(address: Address) {
            nameView.text = String.format("%s %s", address.firstName, address.lastName)
            swipeHelper.bind(address)
            address.isDefault.apply {
                if (this) defaultView.show() else if (!this) defaultView.hide()
            }
            // Slides the row left to reveal the delete confirmation
            val animator = ObjectAnimator.ofFloat(
                addressLayout,
                View.TRANSLATION_X,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    -100f,
                    context.resources.displayMetrics
                )
            )

            // Outside edit mode the icon is hidden only when no row is open; while deleteEnabled
            // is true it keeps whatever visibility it already had.
            if (inEditMode) {
                deleteIcon.visibility = View.VISIBLE
            } else {
                if (!deleteEnabled) deleteIcon.visibility = View.GONE
            }
            bindRowClick(address, animator)
            bindDeleteIconClick(animator)
            bindConfirmClick(address, animator)
        }
    }

    interface AddressActionListener {
        fun onDeleteAddress(address: Address)
        fun onSelectAddress(address: Address)
    }
}
