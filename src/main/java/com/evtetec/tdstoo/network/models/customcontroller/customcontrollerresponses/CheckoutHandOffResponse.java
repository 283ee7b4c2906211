/*
 * Gson-mapped reply from the checkout hand-off call. Callers read isSuccess for the outcome and,
 * on failure, any of three independent error sources: the errors list, a single StoreError.Fault
 * and a list of ProductError entries. Each of those three stays null when its key is absent from
 * the JSON, so every getter result needs a null check.
 */
package com.evtetec.tdstoo.network.models.customcontroller.customcontrollerresponses;

import com.evtetec.tdstoo.network.ErrorInfo;
import com.evtetec.tdstoo.network.models.StoreError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

public class CheckoutHandOffResponse {

    @SerializedName(value = "action")
    String action;

    @SerializedName(value = "queryString")
    String queryString;

    @SerializedName(value = "locale")
    String locale;

    @SerializedName(value = "success")
    boolean success;

    @SerializedName(value = "redirectUrl")
    String redirectUrl;

    @Nullable
    @SerializedName(value = "errors")
    List<ErrorInfo> errorInfo;

    @Nullable
    @SerializedName(value = "fault")
    private StoreError.Fault fault;

    public boolean isSuccess() {
        return success;
    }

    @Nullable
    public List<ErrorInfo> getErrorInfo() {
        return errorInfo;
    }

    @Nullable
    public StoreError.Fault getFault() {
        return fault;
    }

    @Nullable
    @SerializedName(value = "productErrors")
    private List<ProductError> productErrors;

    @Nullable
    public List<ProductError> getProductErrors() {
        return productErrors;
    }
}
