/*
 * Gson model for the conversationId and commerceId fields, shared by response types that extend
 * it, such as PromotionsResponse and OperationResultResponse.
 */
package com.evtetec.tdstoo.network.models;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("conversationId")
    private String conversationId;

    @SerializedName("commerceId")
    private String commerceId;

    public String getCommerceId() {
        return commerceId;
    }

    public String getConversationId() {
        return conversationId;
    }
}
