/*
 * Carries an entered address, a suggested address, its id and the default flag, serializable as
 * one unit.
 */
package com.evtetec.tdstoo.ui.models

import com.evtetec.tdstoo.network.models.request.Address
import java.io.Serializable

data class AddressVerificationParams(
    val enteredAddress: Address,
    val suggestedAddress: Address,
    val addressId: String,
    val isDefault: Boolean
): Serializable
