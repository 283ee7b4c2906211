package com.evtetec.tdstoo.network.models.personalization

/**
 * Data class for the response from Personalization info
 */
data class PersonalizationInfoResponse(
        var action: String,
        var queryString: String,
        var locale: String,
        var success: String,
        var content: String
)
