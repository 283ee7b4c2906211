/*
 * Request body carrying one shipping method id, which Gson writes under the JSON key "id".
 */
package com.evtetec.tdstoo.network.models.request.ocapirequests;

import com.google.gson.annotations.SerializedName;

public class OcapiShippingMethodRequest {
    @SerializedName("id")
    private String id;

    public OcapiShippingMethodRequest(String id){
        this.id = id;
    }
}
