/*
 * Gson-mapped session reply that holds only a conversation id and exposes no getter.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses;

import com.google.gson.annotations.SerializedName;

public class OcapiSessionResponse {

    @SerializedName("conversation_id")
    private String conversationId;

}
