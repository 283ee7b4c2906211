package com.evtetec.tdstoo.utils;

import com.evtetec.tdstoo.network.ErrorInfo;
import com.evtetec.tdstoo.network.deserializers.BagPromoResponseDeserializer;
import com.evtetec.tdstoo.network.deserializers.ErrorInfoDeserializer;
import com.evtetec.tdstoo.network.deserializers.OcapiAttributesDeserializer;
import com.evtetec.tdstoo.network.deserializers.OcapiPaymentDeserializer;
import com.evtetec.tdstoo.network.deserializers.ProductPriceDeserializer;
import com.evtetec.tdstoo.network.deserializers.ProductRecommendationDeserializer;
import com.evtetec.tdstoo.network.models.BagPromoResponse;
import com.evtetec.tdstoo.network.models.PaymentDetail;
import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.network.models.product.recomendation.ProductRecommendationResponse;
import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Holds two lazily built Gson instances that share every adapter below; the nullable one also
 * writes null fields.
 */
public class GsonHelper {

    private static Gson gson;
    private static Gson gsonNullable; // Also serializes null values.

    /**
     * Returns a new builder on every call, so serializeNulls on one instance never leaks into the
     * other, and both parse the same way.
     */
    private static GsonBuilder getBaseBuilder() {
        return new GsonBuilder()
                .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(Boolean.TYPE, booleanAsIntAdapter)
                // This does type matching on the exact mapping of <OcapiAttribute, String> and replaces it with our desired deserializer behavior
                .registerTypeAdapter(new TypeToken<OcapiAttributes<String, String>>(){}.getType(), new OcapiAttributesDeserializer<String>())
                // This does type matching on the exact mapping of <OcapiAttribute, List<PersonalizationAttribute>> and replaces it with our desired deserializer behavior
                .registerTypeAdapter(new TypeToken<OcapiAttributes<String, List<PersonalizationAttribute>>>(){}.getType(), new OcapiAttributesDeserializer<List<PersonalizationAttribute>>())
                // This does type matching on the general class for OcapiAttribute and if one of the above was not hit through type matching, it will map it here.
                .registerTypeAdapter(OcapiAttributes.class, new OcapiAttributesDeserializer())
                .registerTypeAdapter(PaymentDetail.class, new OcapiPaymentDeserializer())
                .registerTypeAdapter(ProductRecommendationResponse.class, new ProductRecommendationDeserializer())
                .registerTypeAdapter(BagPromoResponse.class, new BagPromoResponseDeserializer())
                .registerTypeAdapter(ErrorInfo.class, new ErrorInfoDeserializer())
                //This does type matching on a class or its subclass.
                .registerTypeHierarchyAdapter(Price.class, new ProductPriceDeserializer())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public static Gson getGson() {
        // Built on first use and reused afterwards.
        if (gson == null) {
            gson = getBaseBuilder().create();
        }
        return gson;
    }

    public static Gson getGsonNullable() {
        if (gsonNullable == null) {
            GsonBuilder gsonNullableBuilder = getBaseBuilder();
            // Only this instance emits "field": null; getGson leaves null fields out of the
            // output.
            gsonNullableBuilder.serializeNulls();
            gsonNullable = gsonNullableBuilder.create();
        }
        return gsonNullable;
    }

    /**
     * Reads booleans that may arrive as JSON booleans, numbers (0 is false,
     * anything else true) or strings, and writes them as JSON booleans.
     */
    private static final TypeAdapter<Boolean> booleanAsIntAdapter = new TypeAdapter<Boolean>() {
        @Override public Boolean read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            switch (peek) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                case NUMBER:
                    // Number 0 gives false and any other integer gives true. A fractional value
                    // such as 1.5 makes nextInt throw NumberFormatException.
                    return in.nextInt() != 0;
                case STRING:
                    // Only "true", in any letter case, gives true, so "1" or "yes" read as false.
                    return Boolean.parseBoolean(in.nextString());
                default:
                    // Arrays, objects and any other token fail here.
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
            }
        }
        // Always writes a JSON boolean, so an input of 1 is written back as true.
        @Override public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }
    };

}
