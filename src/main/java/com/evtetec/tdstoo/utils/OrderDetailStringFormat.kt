/*
 * Turns an order-history Address into display text for order details. getAddressString first
 * flattens the address into an AddressDetail of non-null strings. It then fills either the full
 * resource template (name, address, city, state, zip, phone, email) or the partial one (name and
 * phone only), depending on isPaymentRequired. A null address yields an empty string.
 */
package com.evtetec.tdstoo.utils

import android.content.Context
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.ocapicommercemodels.orderhistory.models.Address

class OrderDetailStringFormat {
    companion object {
        fun formatPrice(price: String): String {
            // Prefixes a dollar sign with no rounding or number formatting, so 12.5 becomes $12.5.
            return "$".plus(price)
        }

        fun getAddressString(
            context: Context,
            address: Address?,
            isPaymentRequired: Boolean = true,
        ): String {
            return address?.let {
                val addressDetail = getAddressDetails(it)

                if (isPaymentRequired) {
                    getFullAddressDetailString(addressDetail, context)
                } else {
                    getPartialAddressDetailString(addressDetail, context)
                }
            } ?: ""
        }

        private fun getPartialAddressDetailString(addressDetail: AddressDetail, context: Context): String {
            return context.getString(
                StringResources.partial_order_detail_address,
                addressDetail.name,
                addressDetail.phoneNumber,
            )
        }

        private fun getFullAddressDetailString(addressDetail: AddressDetail, context: Context): String {
            return context.getString(
                StringResources.full_order_detail_address,
                addressDetail.name,
                addressDetail.address.trim(),
                addressDetail.city,
                addressDetail.state,
                addressDetail.zip,
                addressDetail.phoneNumber,
                addressDetail.email,
            )
        }

        private fun getAddressDetails(addressDetail: Address): AddressDetail {
            // Missing parts become empty strings, so a first name "A" with no last name gives "A "
            // with a trailing space.
            val name = (addressDetail.firstName ?: "").plus(" ").plus(addressDetail.lastName ?: "")
            // Always joins three lines with single spaces, so null middle lines leave double
            // spaces that the trim at the ends does not remove.
            val address = (addressDetail.addressLine1 ?: "").plus(" ")
                .plus(addressDetail.addressLine2 ?: "")
                .plus(" ")
                .plus(addressDetail.addressLine3 ?: "")
            val city = addressDetail.city ?: ""
            val state = addressDetail.state ?: ""
            val zip = addressDetail.zipCode ?: ""
            val email = addressDetail.eMailID ?: ""
            val phoneNumber = addressDetail.formattedPhoneNo ?: ""

            return AddressDetail(
                name = name,
                address = address,
                city = city,
                state = state,
                zip = zip,
                email = email,
                phoneNumber = phoneNumber,
            )
        }
    }

    /**
     * Every field is already non-null, so the string templates never receive null.
     */
    data class AddressDetail(
        val name: String,
        val address: String,
        val city: String,
        val state: String,
        val zip: String,
        val email: String,
        val phoneNumber: String,
    )
}
