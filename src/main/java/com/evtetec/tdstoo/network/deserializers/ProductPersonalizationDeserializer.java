/*
 * Maps a personalization field to a ProductPersonalization only when it is an object or an array;
 * a primitive value such as a string or boolean, and a null element, both yield null.
 */
package com.evtetec.tdstoo.network.deserializers;

import com.evtetec.tdstoo.network.models.ocapimodels.ProductPersonalization;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@Instrumented
public class ProductPersonalizationDeserializer implements JsonDeserializer<ProductPersonalization> {

    @Override
    public ProductPersonalization deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json != null && !json.isJsonPrimitive()) {
            // A fresh Gson without this deserializer registered is used, so mapping the object
            // does not call back into this method.
            return GsonInstrumentation.fromJson(new Gson(), json, ProductPersonalization.class);
        }
        return null;
    }
}
