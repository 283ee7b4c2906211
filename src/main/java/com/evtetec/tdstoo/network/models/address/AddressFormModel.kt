/*
 * Pairs an address with a save-to-profile flag that stays mutable, and the pair can be
 * Java-serialized.
 */
package com.evtetec.tdstoo.network.models.address

import com.evtetec.tdstoo.domain.model.IAddress
import java.io.Serializable

data class AddressFormModel(val address: IAddress, var isCheckedSaveUserProfile: Boolean) : Serializable
