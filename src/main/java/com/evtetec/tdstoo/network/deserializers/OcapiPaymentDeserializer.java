/*
 * Reads a PaymentDetail that arrives as a JSON string holding serialized JSON, by parsing the
 * element's string content a second time with a fresh Gson. A null element gives null.
 */
package com.evtetec.tdstoo.network.deserializers;

import com.evtetec.tdstoo.network.models.PaymentDetail;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@Instrumented
public class OcapiPaymentDeserializer implements JsonDeserializer<PaymentDetail> {

    @Override
    public PaymentDetail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json != null) {
            Type type = new TypeToken<PaymentDetail>() {}.getType();
            // getAsString needs a primitive element; a JSON object here throws instead of being
            // mapped directly.
            return GsonInstrumentation.fromJson(new Gson(), json.getAsString(), type);
        }
        return null;
    }
}
