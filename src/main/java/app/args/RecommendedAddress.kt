/*
 * Holds one titled address choice, with a mutable selection flag, a display flag and an optional
 * address index.
 */
package app.args

import com.evtetec.tdstoo.domain.model.IAddress

data class RecommendedAddress(
    val title: String = "",
    val address: IAddress? = null,
    var isSelected: Boolean = false,
    val displayAddress: Boolean = true,
    val addressIndex: Int? = null
) {
    fun hasAddressIndex(): Boolean = addressIndex != null
}
