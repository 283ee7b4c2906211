/*
 * Converts prices between JSON and Price in both directions. Reading takes the element's string
 * form and lets PriceFactory build the Price, and writing emits the Price's toString as a JSON
 * primitive. A null element reads as an InvalidPrice rather than null.
 */
package com.evtetec.tdstoo.network.deserializers;

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.network.models.product.price.PriceFactory;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ProductPriceDeserializer implements JsonDeserializer<Price>, JsonSerializer<Price> {
    /**
     * Created once in the constructor and reused for every read made by this adapter instance.
     */
    private PriceFactory factory;

    public ProductPriceDeserializer() {
        factory = new PriceFactory();
    }

    @Override
    public Price deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json != null) {
            // A number such as 12.5 is read as the text "12.5", so the factory gets the same input
            // for quoted and unquoted prices.
            String rawPrice = json.getAsString();
            return factory.getPrice(rawPrice);
        }
        return new InvalidPrice();
    }

    @Override
    public JsonElement serialize(Price src, Type typeOfSrc, JsonSerializationContext context) {
        // src must not be null; the text written depends entirely on the Price implementation's
        // toString.
        return new JsonPrimitive(src.toString());
    }
}
