/*
 * Holds an addresses response together with an address form model, and neither may be null.
 */
package com.evtetec.tdstoo.network.models.address

data class AddressFormModelResponse(
    val addressesResponse: AddressesResponse,
    val addressFormModel: AddressFormModel
)
