/*
 * Gson model that adds a success flag to the ids from BaseResponse.
 */
package com.evtetec.tdstoo.network.models;

import com.google.gson.annotations.SerializedName;

public class OperationResultResponse extends BaseResponse {

    @SerializedName("success")
    private boolean success;
}
