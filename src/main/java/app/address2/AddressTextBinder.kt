/*
 * Fills an address-book row's address text view from an Address, using the full formatted layout
 * when the address has a city and one line of the three street fields otherwise.
 */
package app.address2

import android.widget.TextView
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.utils.Util
import app.ui.binding.ItemAddressBookBinding

class AddressTextBinder(itemAddressBookBinding: ItemAddressBookBinding) :
    AddressBinder {
    private val textView: TextView = itemAddressBookBinding.address

    override fun bind(address: Address) {
        if (address.hasCity()) {
            textView.text = Util.formatAddress(
                address.address1,
                address.address2,
                address.address3,
                address.city,
                address.state,
                address.zipCode,
            )
        } else {
            // With no city, the city, state and zip code are all left out of the text.
            textView.text = Util.addressSingleLine(address.address1, address.address2, address.address3)
        }
    }
}
