/*
 * Gson model of an error body: a fault with its errors list, message and arguments.
 * Arguments.isVerifiedStatusCode reports whether the returned statusCode appears in
 * AddressData2.verifiedStatusCodes.
 */
package com.evtetec.tdstoo.network.models;

import android.text.TextUtils;

import com.evtetec.tdstoo.network.ErrorInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.resources.AddressData2;

/**
 * A StoreError error response
 */
public class StoreError {

    @SerializedName("fault")
    private Fault fault;

    public Fault getFault() {
        return fault;
    }


    /**
     * A static nested class, so it can be constructed on its own without a StoreError instance.
     */
    public static class Fault {

        @SerializedName("errors")
        private List<ErrorInfo> errors;

        @SerializedName("message")
        private String message;

        @SerializedName("arguments")
        private Arguments arguments;

        public List<ErrorInfo> getErrors() {
            return errors;
        }

        public String getMessage() {
            return message;
        }

        public Arguments getArguments() {
            return arguments;
        }

    }

    public static class Arguments {

        /**
         * Has no getter; it is read only through isVerifiedStatusCode.
         */
        @SerializedName("statusCode")
        private String statusCode;
        @SerializedName("statusMessage")
        private String statusMessage;

        public String getStatusMessage() {
            return statusMessage;
        }

        public boolean isVerifiedStatusCode(){
            // A null or empty statusCode returns false without consulting verifiedStatusCodes.
            return !TextUtils.isEmpty(statusCode) && AddressData2.verifiedStatusCodes.contains(statusCode);
        }
    }
}
