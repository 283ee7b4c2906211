package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * The guest a payment session belongs to: profile name, phone and address, the cards on file and
 * the addresses of their address book.
 */
data class Guest(
    val swid: String? = null,
    val firstName: String? = null,
    val middleInitial: String? = null,
    val lastName: String? = null,
    val countryCode: String = "",
    val phone: String? = null,
    val address: Address? = null,
    val cardsOnFile: List<CardToken> = emptyList(),
    val addressList: MutableList<Address> = mutableListOf(),
    val walletCardCount: Map<String, Int>? = null,
    val unconsentedWalletCards: Boolean = false
) : Serializable {

    fun doesHaveUnconsentedWalletCards(): Boolean = unconsentedWalletCards
}
