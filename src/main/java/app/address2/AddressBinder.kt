/*
 * Declares one operation: bind a request Address to whatever implements it.
 */
package app.address2

import com.evtetec.tdstoo.network.models.request.Address

interface AddressBinder {
    fun bind(address: Address)
}
