/*
 * Pairs an addresses response with the deleted address, and either one may be null.
 */
package com.evtetec.tdstoo.network.models.address

import com.evtetec.tdstoo.network.models.request.Address

data class DeletedAddressResponse(val addressesResponse: AddressesResponse?, val deletedAddress: Address?)
