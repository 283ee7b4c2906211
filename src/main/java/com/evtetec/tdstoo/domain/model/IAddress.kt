/*
 * Shared address contract, Serializable so that implementations can be passed as serialized
 * values; Validated adds recommendations and a match level, and Order adds an external address
 * book id.
 */
package com.evtetec.tdstoo.domain.model

import com.evtetec.tdstoo.network.models.dtssmodels.AddressRecommendation

import java.io.Serializable

interface IAddress : Serializable {
    /**
     * Common does not extend IAddress; Validated joins the two.
     */
    interface Common {
        val recommendations: List<AddressRecommendation>
    }

    interface Validated : IAddress, Common {
        val validationServiceMatchLevel: String
    }

    interface Order : IAddress, Serializable {
        val externalAddressBookId: String
    }

    val firstName: String

    val lastName: String

    val address1: String

    val address2: String

    val zipCode: String

    val city: String

    val state: String

    val phone: String

    val country: String
    val phone1: String
}
