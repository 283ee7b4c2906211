/*
 * Gson-mapped reply listing the applicable payment methods, which may also carry a fault. The
 * fault is checked against a fixed type string to tell a waiting-room case apart.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.ocapiresponses;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.ApplicablePaymentMethod;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiError;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentMethodsResponse {
    @SerializedName("applicable_payment_methods")
    private List<ApplicablePaymentMethod> applicablePaymentMethods;

    /**
     * Filled from the JSON "fault" object and null when the reply has none.
     */
    @SerializedName("fault")
    private OcapiError.OcapiFault waitingRoomFault;

    private static final String WaitingRoomException = "WRException";

    public List<ApplicablePaymentMethod> getApplicablePaymentMethods() {
        return applicablePaymentMethods;
    }

    /**
     * True only when a fault is present and its type equals "WRException" exactly; a reply with no
     * fault gives false.
     */
    public boolean isWaitingRoomException() {
        return waitingRoomFault != null && waitingRoomFault.getType().equals(WaitingRoomException);
    }
}
