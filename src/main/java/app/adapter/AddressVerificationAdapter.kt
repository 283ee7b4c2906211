/*
 * Builds a list of one error-message row followed by one row per recommended address, and tracks
 * which address row is selected so the earlier pick can be cleared when another is chosen.
 * setItems must run before any selection callback, because it fills items and derives
 * selectedPosition. The list delegate gets this adapter as its listener and reports picks back
 * through onItemSelected and onItemChanged.
 */
package app.adapter

import address.verification.AddressVerificationErrorMessage
import androidx.collection.SparseArrayCompat
import app.args.RecommendedAddress
import app.addressverification.AddressVerificationErrorAdapter
import app.addressverification.AddressVerificationErrorAdapter.ErrorMessageViewType
import app.addressverification.AddressVerificationAdapter as AddressVerificationListAdapter
import app.addressverification.AddressVerificationAdapter.AddressVerificationListViewType
import app.addressverification.AddressVerificationAdapter.ItemListener

internal class AddressVerificationAdapter(
    private val errorMessage: AddressVerificationErrorMessage,
    private val addresses: List<RecommendedAddress>,
) : DelegateAdapter(), AddressVerificationListAdapter.ItemCheckListener {

    private val unselectedPosition: Int = -1
    /**
     * Index into items, not into addresses, so it is offset by the leading error row; -1 means no
     * address is selected.
     */
    private var selectedPosition: Int = 0

    init {
        // View type keys for the error message and the recommended addresses
        delegateAdapters = SparseArrayCompat()
        delegateAdapters.put(1501, AddressVerificationErrorAdapter())
        delegateAdapters.put(1502, AddressVerificationListAdapter(this))
    }

    override fun onItemSelected(position: Int) {
        (items[position] as AddressVerificationListViewType).recommendedAddress.isSelected = true
        notifyItemChanged(position)
    }

    override fun onItemChanged(position: Int) {
        // Clears the earlier pick only when there was one and it differs from the new position;
        // the casts assume both positions point at address rows, never at index 0.
        if (notEqual(selectedPosition, position) && selectedPosition != unselectedPosition) {
            (items[selectedPosition] as AddressVerificationListViewType).recommendedAddress.isSelected = false
            notifyItemChanged(selectedPosition)
        }

        selectedPosition = position
    }

    fun setItems(itemListener: ItemListener) {
        items.clear()
        // Example: addresses [a, b selected, c] give indexOfFirst 1, so selectedPosition becomes
        // 2, which is b's row after the error row at 0; with none selected it stays -1.
        selectedPosition = addresses.indexOfFirst { it.isSelected }.let { if (it == unselectedPosition) it else it + 1 }

        val recommendedAddressListItems = addresses.map {
            AddressVerificationListViewType(it, itemListener)
        }
        val errorMessageItem = ErrorMessageViewType(errorMessage)

        items.add(errorMessageItem)
        items.addAll(recommendedAddressListItems)
    }
}
