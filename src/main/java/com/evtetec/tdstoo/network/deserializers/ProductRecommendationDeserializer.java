/*
 * Unwraps the "product-recommendations-m" member of a response object and maps it to a
 * ProductRecommendationResponse with a fresh Gson. A null element gives null.
 */
package com.evtetec.tdstoo.network.deserializers;

import com.evtetec.tdstoo.network.models.product.recomendation.ProductRecommendationResponse;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@Instrumented
public class ProductRecommendationDeserializer implements JsonDeserializer<ProductRecommendationResponse> {

    @Override
    public ProductRecommendationResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json != null) {
            // The element must be a JSON object, since getAsJsonObject throws for any other kind.
            JsonElement productRecommendations = json.getAsJsonObject().get("product-recommendations-m");
            // A fresh Gson maps the nested object with default rules instead of passing it through
            // this deserializer again.
            return GsonInstrumentation.fromJson(new Gson(), productRecommendations, ProductRecommendationResponse.class);
        }
        return null;
    }
}
