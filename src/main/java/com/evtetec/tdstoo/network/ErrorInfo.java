/*
 * Holds an error body parsed by Gson, whose snake_case keys map onto the fields through
 * @SerializedName. The constructors build the same object locally from a message, or from code,
 * key and message. errorParameters is a list of string maps that stays null unless Gson fills it
 * from the body or setErrorParameters is called.
 */
package com.evtetec.tdstoo.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ErrorInfo {
    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("error_key")
    private String errorKey;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("error_parameters")
    private List<Map<String, String>> errorParameters;

    public ErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ErrorInfo(String errorCode, String errorKey, String errorMessage) {
        this.errorCode = errorCode;
        this.errorKey = errorKey;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorKey() {
        return errorKey;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<Map<String, String>> getErrorParameters() {
        return errorParameters;
    }

    public void setErrorParameters(List<Map<String, String>> errorParameters) {
        this.errorParameters = errorParameters;
    }
}
