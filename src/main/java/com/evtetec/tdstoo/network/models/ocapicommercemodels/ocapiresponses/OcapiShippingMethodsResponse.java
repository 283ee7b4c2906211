package com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiShippingMethod;
import com.evtetec.tdstoo.utils.Util;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OcapiShippingMethodsResponse {

    @SerializedName("default_shipping_method_id")
    private String defaultShippingMethodId;

    @SerializedName("applicable_shipping_methods")
    private List<OcapiShippingMethod> shippingMethods;

    /**
     * An empty id counts as no default, the same as null.
     */
    private boolean isDefaultShippingMethodIdValid() {
        return this.defaultShippingMethodId != null && !this.defaultShippingMethodId.isEmpty();
    }

    /**
     * Matches ids exactly and case-sensitively. Requires shippingMethods to be non-null.
     */
    private boolean shippingMethodsContains(String shippingMethodId) {
        return shippingMethods.stream().anyMatch(shippingMethod -> shippingMethod.getId().equals(shippingMethodId));
    }

    /**
     * Retrieves id of the first item in `shippingMethods` array.
     * @return id, or the default shipping method id if the array is null or empty
     */
    public String getDefaultShippingMethodId() {
        // The first listed method wins over the stored default. For example, methods [A, B] with
        // default B give A here, while getFirstShippingMethod gives B.
        if(!Util.isArrayNullOrEmpty(shippingMethods)) {
            return shippingMethods.get(0).getId();
        }
        return defaultShippingMethodId;
    }

    /**
     * Retrieves the default shipping method id if it is one of the shipping
     * methods, otherwise the id of the first shipping method.
     * @return id or empty string if the value does not exist
     */
    public String getFirstShippingMethod() {
        // Default "B" with methods [A, B] gives "B". Default "C" gives "A".
        if (isDefaultShippingMethodIdValid() && hasShippingMethods() && shippingMethodsContains(defaultShippingMethodId)) {
            return defaultShippingMethodId;
        }

        if (hasShippingMethods()) {
            return shippingMethods.get(0).getId();
        } else {
            return "";
        }
    }

    public List<OcapiShippingMethod> getShippingMethods(){
        return shippingMethods;
    }

    public Boolean hasShippingMethods() {
        return !Util.isArrayNullOrEmpty(shippingMethods);
    }
}
