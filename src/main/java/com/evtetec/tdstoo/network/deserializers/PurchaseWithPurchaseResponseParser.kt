package com.evtetec.tdstoo.network.deserializers

import com.evtetec.tdstoo.network.models.pwp.PurchaseWithPurchaseResponse
import com.evtetec.tdstoo.utils.GsonHelper
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Represents the parser for the purchase with purchase response.
 *
 * @param recommenderName The recommender identifier as a string.
 * @param responseBody The response from the purchase with purchase API call.
 * @constructor Creates a [PurchaseWithPurchaseResponseParser] object.
 */
@Instrumented
internal class PurchaseWithPurchaseResponseParser(val recommenderName: String?, val responseBody: ResponseBody) {
    /**
     * Parses the responseBody input.
     *
     * @return A [PurchaseWithPurchaseResponse] or null if the response has no entry for the recommender.
     */
    fun parse(): PurchaseWithPurchaseResponse? {
        // string() consumes the body, so parse can succeed only once per instance.
        val json = JSONObject(responseBody.string())
        // opt returns null when the key is absent or recommenderName is null, giving a null
        // result.
        val recommenderJson = json.opt(recommenderName)
        return if (recommenderJson != null) {
            // Only the recommender's sub-object is deserialized, using the shared Gson from
            // GsonHelper.
            val recommendationsObject = GsonInstrumentation.fromJson(GsonHelper.getGson(), recommenderJson.toString(), PurchaseWithPurchaseResponse.PurchaseWithPurchaseRecommendations::class.java)
            PurchaseWithPurchaseResponse(recommendationsObject)
        } else null
    }

}
