/*
 * Wraps Gson's normal adapter for every type so each deserialized non-null object is passed to the
 * ModelValidator before it is returned, while serialization is left unchanged.
 */
package com.evtetec.wdpro.httpclient;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ModelValidatorTypeAdapterFactory implements TypeAdapterFactory {

    private final ModelValidator modelValidator;

    public ModelValidatorTypeAdapterFactory(ModelValidator modelValidator) {
        Preconditions.checkNotNull(modelValidator, "Model validator cannot be null");
        this.modelValidator = modelValidator;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper reads with the adapter Gson would
        // otherwise pick instead of recursing into itself.
        final TypeAdapter adapter = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T read(JsonReader reader) throws IOException {
                T obj = (T) adapter.read(reader);
                // A JSON null reads as null and is returned without validation.
                if (obj != null) {
                    modelValidator.validate(obj);
                }
                return obj;
            }

            @Override
            public void write(JsonWriter writer, T value) throws IOException {
                adapter.write(writer, value);
            }
        };
    }
}
