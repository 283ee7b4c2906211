package com.evtetec.wdpro.payments.models

import java.io.Serializable

/**
 * A profile name held on a card.
 */
data class Name(
    var firstName: String? = null,
    var middleInitial: String? = null,
    var lastName: String? = null
) : Serializable
