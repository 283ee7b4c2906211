/*
 * Parses an attribute payload into the requested OcapiAttributes type, whether it arrives as a
 * string that holds JSON or as structured JSON. The element is turned into text, and quotes that
 * wrap arrays or objects are stripped along with every backslash. The result is then parsed again
 * with the target type. Any failure is logged and yields null, as does a null element.
 */
package com.evtetec.tdstoo.network.deserializers;

import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import androidx.annotation.Nullable;

import java.lang.reflect.Type;

@Instrumented
public class OcapiAttributesDeserializer<T> implements JsonDeserializer<OcapiAttributes> {
    private static final String TAG = "OcapiAttributesDeserializer";

    @Override
    public @Nullable OcapiAttributes<String, T> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (jsonElement != null) {
            // Parse data regardless attribute's type
            try {
                final Gson gson = new Gson();
                String value = getJsonString(gson, jsonElement)
                        .replaceAll("\"(?=\\[)|(?<=\\])\"|\"(?=\\{)|\\\\", "");
                // The type Gson asked for is passed through unchanged, so the generic arguments
                // come from the call site.
                return GsonInstrumentation.fromJson(gson, value, type);
            } catch (Exception e) {
                LogInstrumentation.e(TAG, e.getMessage());
                return null;
            }
        }
        return null;
    }

    private String getJsonString(Gson gson, JsonElement jsonElement) {
        // A primitive is taken as its raw string content, so a string holding JSON is parsed
        // rather than re-quoted, while objects and arrays are written back out as JSON text.
        return jsonElement.isJsonPrimitive() ? jsonElement.getAsString() :
                gson == null ? gson.toJson(jsonElement) : GsonInstrumentation.toJson(gson, jsonElement);
    }
}
