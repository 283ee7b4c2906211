/*
 * Pairs an address with a mutable flag marking whether it is selected.
 */
package app.checkout

import com.evtetec.tdstoo.domain.model.IAddress

data class AddressBookEntry(var isSelected: Boolean, val address: IAddress)
