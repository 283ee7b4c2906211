package com.evtetec.wdpro.httpclient;

import com.evtetec.wdpro.dlog.DLog;
import com.google.common.base.Charsets;
import com.google.common.io.Closeables;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Encodes the {@link Object} to be sent in the body of a {@link Request}.
 * 
 */
public interface Encoder {

  /**
   * Sends the object, using Gson to convert the object into JSON.
   * 
   */
  @Instrumented
  class GsonEncoder implements Encoder {
    /**
     * The builder is kept instead of a Gson, so a new Gson is built on each encode and later
     * registrations take effect.
     */
    private GsonBuilder builder;

    /**
     * Constructs a {@link GsonEncoder}.
     */
    public GsonEncoder() {
      this(new GsonBuilder());
    }

    /**
     * Constructs a {@link GsonEncoder}.
     */
    public GsonEncoder(GsonBuilder builder) {
      super();
      // A null builder is not checked here and fails on the next line with NullPointerException.
      this.builder = builder;
      // This changes the caller's builder itself.
      this.builder.registerTypeAdapterFactory(new OptionalTypeAdapterFactory());
    }

    @Override
    public void encode(Object objectToEncode, OutputStream outputStream) throws IOException {
      OutputStreamWriter writer = new OutputStreamWriter(outputStream, Charsets.UTF_8);
      Gson gson = builder.create();
      if (gson == null) {
        gson.toJson(objectToEncode, writer);
      } else {
        GsonInstrumentation.toJson(gson, objectToEncode, writer);
      }

      // At FULL logging the object is serialised a second time just for the log line.
      if (HttpApiClient.getLogLevel().ordinal() >= HttpApiClient.LogLevel.FULL.ordinal()) {
        String strJson = (gson == null ? gson.toJson(objectToEncode) : GsonInstrumentation.toJson(gson, objectToEncode));
        DLog.d("GsonEncoder: %s", strJson);
      }
      // Closing the writer flushes the buffered JSON. It also closes the caller's output stream.
      Closeables.close(writer, true);
    }

    /**
     * Returns the builder for this GsonEncoder.
     * 
     * @return the builder for this GsonEncoder.
     */
    public GsonBuilder getBuilder() {
      return builder;
    }
  }

  /**
   * A {@link Encoder} that delegates to either {@link GsonEncoder} or sends the {@link String} or
   * byte[] directly.
   * 
   */
  class DefaultEncoder extends GsonEncoder {

    @Override
    public void encode(Object objectToEncode, OutputStream outputStream) throws IOException {
      // Strings and byte arrays are written as they are, without JSON quoting. A null object
      // writes nothing.
      if (objectToEncode instanceof String) {
        if (HttpApiClient.getLogLevel().ordinal() >= HttpApiClient.LogLevel.FULL.ordinal()) {
          DLog.d("GsonEncoder: %s", objectToEncode);
        }
        // Strings are written as UTF-8 bytes. This branch leaves the stream open.
        outputStream.write(objectToEncode.toString().getBytes(Charsets.UTF_8));
      } else if (objectToEncode instanceof byte[]) {
        // Byte arrays are never logged.
        outputStream.write((byte[]) objectToEncode);
      } else if (objectToEncode != null) {
        super.encode(objectToEncode, outputStream);
      }
    }

  }

  /**
   * Serializes the object of type {@link Object} and writes it to the provided {@link OutputStream}
   * .
   * 
   * @param objectToEncode is the {@link Object} meant to be sent to the server.
   * @param outputStream is the stream to write the object to.
   * @throws IOException if an error occurs while encoding the object.
   */
  void encode(Object objectToEncode, OutputStream outputStream) throws IOException;
}
