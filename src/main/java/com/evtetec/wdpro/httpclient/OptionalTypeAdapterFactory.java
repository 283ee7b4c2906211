/*
 * Lets Gson map Guava Optional values. The factory answers only for Optional types and wraps the
 * adapter of the type argument. Writing emits JSON null for a null or absent Optional and
 * otherwise delegates to the value adapter. Reading consumes a JSON null as absent and otherwise
 * wraps whatever the value adapter returns.
 */
package com.evtetec.wdpro.httpclient;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads and writes Guava's Optional as its value: JSON null is absent, anything else is present.
 */
public class OptionalTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Returning null tells Gson this factory does not handle the type, so Gson asks the next
        // factory.
        if (typeToken.getRawType() != Optional.class) {
            return null;
        }
        Type type = typeToken.getType();
        // A raw Optional with no type argument falls back to Object, so its value goes through
        // Gson's generic adapter; for Optional<String>, argument 0 is String.
        Type valueType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        final TypeAdapter valueAdapter = gson.getAdapter(TypeToken.get(valueType));
        return (TypeAdapter<T>) new TypeAdapter<Optional<?>>() {
            @Override
            public void write(JsonWriter out, Optional<?> value) throws IOException {
                if (value == null || !value.isPresent()) {
                    out.nullValue();
                } else {
                    valueAdapter.write(out, value.get());
                }
            }

            @Override
            public Optional<?> read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return Optional.absent();
                }
                // fromNullable turns a null from the value adapter into absent, where Optional.of
                // would throw.
                return Optional.fromNullable(valueAdapter.read(in));
            }
        };
    }
}
