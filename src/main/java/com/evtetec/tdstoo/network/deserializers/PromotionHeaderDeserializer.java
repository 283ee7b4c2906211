/*
 * Builds a PromotionHeader from the "header-banner-m" member of a response object. The member is
 * mapped to a Homepage, which is wrapped only when the Util check on its tile assets passes. A
 * null element, a null Homepage or a failed check all give null, so callers get no header rather
 * than an empty one.
 */
package com.evtetec.tdstoo.network.deserializers;

import com.evtetec.tdstoo.network.models.ocapimodels.Homepage;
import com.evtetec.tdstoo.network.models.ocapimodels.promotion.PromotionHeader;
import com.evtetec.tdstoo.utils.Util;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@Instrumented
public class PromotionHeaderDeserializer implements JsonDeserializer<PromotionHeader> {
    @Override
    public PromotionHeader deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json != null) {
            JsonElement promotionHeader = json.getAsJsonObject().get("header-banner-m");
            Homepage homepage = GsonInstrumentation.fromJson(new Gson(), promotionHeader, Homepage.class);
            // A banner whose tile assets fail this check is dropped, and the method falls through
            // to return null.
            if (homepage != null && !Util.isArrayNullOrEmpty(homepage.getTileAssets())) {
                return new PromotionHeader(homepage);
            }
        }
        return null;
    }
}
