/*
 * Wraps one type string, fixed at construction and never changed afterwards.
 */
package com.evtetec.tdstoo.network.models.request.ocapirequests;

public class OcapiTokenRequest {

    private String type;
    public OcapiTokenRequest(String type){
        this.type = type;
    }
}
