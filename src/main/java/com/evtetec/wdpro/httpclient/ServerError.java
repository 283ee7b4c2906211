package com.evtetec.wdpro.httpclient;

import com.google.gson.annotations.SerializedName;

/**
 * The error body a service answers with; the message falls back to the HTTP status message.
 */
public class ServerError {
    @SerializedName("errorMessage")
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
