/*
 * Parses error and attribute bodies with a Gson that has both deserializers registered, and checks
 * how unusual shapes are normalised into the app's models.
 */
package com.evtetec.tdstoo.network.deserializers;

import static org.junit.Assert.assertEquals;

import com.evtetec.tdstoo.network.ErrorInfo;
import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;

import org.junit.Test;

/** Server answers parsed by the deserializers, registered on Gson as the app registers them. */
public class ResponseDeserializersTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(OcapiAttributes.class, new OcapiAttributesDeserializer())
            .registerTypeAdapter(ErrorInfo.class, new ErrorInfoDeserializer())
            .create();

    @Test
    public void errorBodyBecomesErrorInfoWithItsParameters() {
        // The parameters mix an object and a bare string.
        ErrorInfo error = gson.fromJson("{\"error_key\":\"basket.item.quantity\",\"error_message\":\"Too many\","
                + "\"error_parameters\":[{\"max\":\"5\"},\"qty\"]}", ErrorInfo.class);

        // An absent error_code reads as an empty string.
        assertEquals("", error.getErrorCode());
        assertEquals("basket.item.quantity", error.getErrorKey());
        assertEquals("Too many", error.getErrorMessage());
        // The object keeps its pair, while the bare string "qty" becomes a key with an empty
        // value, printed as {qty=}.
        assertEquals("[{max=5}, {qty=}]", error.getErrorParameters().toString());
    }

    @Test
    public void attributesSentAsJsonTextParseAsRealValues() {
        // c_colors holds an array written as JSON text, and the deserializer parses that text into
        // a real list.
        OcapiAttributes<?, ?> nested = gson.fromJson("{\"c_colors\":\"[\\\"red\\\",\\\"blue\\\"]\",\"c_size\":\"M\"}",
                OcapiAttributes.class);
        assertEquals(Arrays.asList("red", "blue"), nested.get("c_colors"));
        assertEquals("M", nested.get("c_size"));

        // Here the whole body is a string wrapping an object, and that object is parsed as the
        // attributes.
        OcapiAttributes<?, ?> wrapped = gson.fromJson("\"{\\\"c_size\\\":\\\"L\\\"}\"", OcapiAttributes.class);
        assertEquals("L", wrapped.get("c_size"));
    }
}
