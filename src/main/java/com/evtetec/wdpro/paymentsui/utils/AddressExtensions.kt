package com.evtetec.wdpro.paymentsui.utils

import com.evtetec.wdpro.payments.models.Address

/**
 * The addresses that can be offered as a billing address: those that pass the address checks of
 * the session's financial settings.
 */
fun List<Address>.filterAddresses(): List<Address> = filter { CardValidator.validateAddress(it) }
