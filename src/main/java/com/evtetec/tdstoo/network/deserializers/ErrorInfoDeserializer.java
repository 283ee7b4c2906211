/*
 * Turns an error JSON object into an ErrorInfo by reading a required key and message, an optional
 * code and an optional parameter array. Each array entry becomes a string map: an object entry is
 * mapped field by field through a fresh Gson, and any other entry becomes a single key with an
 * empty value. A null element gives null instead of an ErrorInfo.
 */
package com.evtetec.tdstoo.network.deserializers;

import com.evtetec.tdstoo.network.ErrorInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class ErrorInfoDeserializer implements JsonDeserializer<ErrorInfo> {
    private static final String ERROR_KEY = "error_key";
    private static final String ERROR_MESSAGE = "error_message";
    private static final String ERROR_CODE = "error_code";
    private static final String ERROR_PARAMETERS = "error_parameters";

    @Override
    public ErrorInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json != null) {
            JsonObject jsonObject = json.getAsJsonObject();
            // Both fields must be present, because JsonObject.get returns null for an absent
            // member and getAsString would then throw.
            String errorKey = jsonObject.get(ERROR_KEY).getAsString();
            String errorMessage = jsonObject.get(ERROR_MESSAGE).getAsString();
            // A missing error_code becomes an empty string, never null.
            String errorCode = jsonObject.has(ERROR_CODE) ? jsonObject.get(ERROR_CODE).getAsString() : "";

            ErrorInfo errorInfo = new ErrorInfo(errorCode, errorKey, errorMessage);
            // The parameter list is set only when error_parameters is a JSON array; otherwise
            // ErrorInfo keeps whatever its constructor set.
            if (jsonObject.has(ERROR_PARAMETERS) && jsonObject.get(ERROR_PARAMETERS).isJsonArray()) {
                JsonArray jsonArray = jsonObject.getAsJsonArray(ERROR_PARAMETERS);
                List<Map<String, String>> param = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonElement element = jsonArray.get(i);
                    Map<String, String> map = new HashMap<>();
                    // Example: [{"field":"email"}, "zip"] becomes [{field=email}, {zip=""}], one
                    // map per entry in array order.
                    if (element.isJsonObject()) {
                        Type mapType = new TypeToken<Map<String, String>>(){}.getType();
                        // Every value inside the object must be readable as a string to fit the
                        // Map<String, String> type.
                        map = GsonInstrumentation.fromJson(new Gson(), element, mapType);
                    } else {
                        map.put(element.getAsString(), "");
                    }
                    param.add(map);
                }
                errorInfo.setErrorParameters(param);
            }
            return errorInfo;
        }
        return null;
    }
}
