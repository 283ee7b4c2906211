/*
 * Collects the optional recommendation inputs and combines them with a cookie id and realm into
 * the full request body.
 */
package com.evtetec.tdstoo.network.einstein.request

data class EinsteinRecommendationsSpecifications( val products: List<EinsteinRequestProduct>? = null,
                                            val clientIp: String? = null,
                                            val rules: List<EinsteinRequestRule>? = null,
                                            val clientUserAgent: String? = null,
                                            val userId: String? = null,
                                            val categories: List<EinsteinRequestCategory>? = null
){
    /**
     * Passes each field by position, so this order must match EinsteinRequestRecommendations'
     * parameters; swapping clientIp and clientUserAgent would still compile, since both are
     * String?.
     */
    fun getEinsteinRequestRecommendations(cookieId : String,
                                          realm : String ): EinsteinRequestRecommendations{
        return EinsteinRequestRecommendations(cookieId,
                realm,
                products,
                clientIp,
                rules, clientUserAgent,
                userId, categories)
    }
}
