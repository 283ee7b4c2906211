package com.evtetec.wdpro.httpclient;

import com.evtetec.wdpro.dlog.DLog;
import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;
import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decodes a {@link InputStream} in to the requested {@link Type}.
 * 
 */
public interface Decoder {
  /**
   * An abstract {@link Decoder} that decodes response content by way of a temporary file.
   *  
   */
  abstract class FileDecoder implements Decoder {
    /**
     * Both are passed to File.createTempFile, which throws IllegalArgumentException when the
     * prefix is shorter than three characters.
     */
    private String prefix;
    private String suffix;

    /**
     * Temp files are named "decoderfile", then random characters, then ".tmp".
     */
    public FileDecoder() {
      this.prefix = "decoderfile";
      this.suffix = ".tmp";

    }

    public FileDecoder(String prefix, String suffix) {
      this.prefix = prefix;
      this.suffix = suffix;
    }

    /**
     * Decodes a {@link InputStream} into the requested {@link Type} by converting the input stream
     * into a file and handing that file of to {@link #decodeFile(File, Type)}
     */
    @Override
    public final Object decode(InputStream inputStream, Type type) throws IOException {
      // The method is final, so subclasses supply only decodeFile. The timing covers only the copy
      // to disk.
      long start = System.currentTimeMillis();

      // The whole stream goes to disk first, and both streams are closed before decodeFile runs,
      // so decodeFile always reads a closed file.
      File tempFile = File.createTempFile(prefix, suffix);
      OutputStream os = new FileOutputStream(tempFile);
      try {
        ByteStreams.copy(inputStream, os);
        os.flush();
        DLog.i("Time to write temp file schedules: " + (System.currentTimeMillis() - start));
      } catch (IOException e) {
        DLog.e(e, "Unable to create temp file schedules");
        Closeables.close(os, true);
        tempFile.delete();
        throw e;
      } finally {
        // Both streams are closed quietly, with close exceptions swallowed. The caller's input
        // stream is closed here as well.
        Closeables.close(inputStream, true);
        Closeables.close(os, true);
      }

      // The temp file is deleted whether decodeFile returns or throws. A failed delete is only
      // logged.
      try {
        return decodeFile(tempFile, type);
      } finally {
        if (!tempFile.delete()) {
          DLog.e("Unable to delete temp file schedules");
        }
      }
    }

    /**
     * Decodes a {@link File} into the requested {@link Type}.
     * 
     * @param file containing the data to decode.
     * @param type of object to decode the file into.
     * @return the decoded response.
     * @throws IOException if an error occurs during decoding.
     */
    public abstract Object decodeFile(File file, Type type) throws IOException;
  }

  /**
   * A {@link Decoder} which decodes content into a {@link JSONObject}
   * 
   */
  class JSONObjectDecoder implements Decoder {

    @Override
    public Object decode(InputStream inputStream, Type type) throws IOException {
      // The body is always read as UTF-8, whatever charset the response declares.
      InputStreamReader reader = new InputStreamReader(inputStream, Charsets.UTF_8);
      // The whole body is buffered into one string before parsing.
      String jsonString = CharStreams.toString(reader);

      // Because the comparison is by ordinal, the body is logged at FULL and at any LogLevel
      // declared after it.
      if (HttpApiClient.getLogLevel().ordinal() >= HttpApiClient.LogLevel.FULL.ordinal()) {
        DLog.d("JSONObjectDecoder: %s", jsonString);
      }

      try {
        return new JSONObject(jsonString);
      } catch (JSONException e) {
        // A parse error surfaces as an IOException that wraps the JSONException, as the interface
        // requires.
        throw new IOException(e);
      } finally {
        // Closing the reader also closes the caller's input stream.
        Closeables.close(reader, true);
      }
    }

  }

  /**
   * Decodes a {@link InputStream} into the requested {@link Type} using Gson.
   * 
   */
  @Instrumented
  class GsonDecoder implements Decoder {
    /**
     * The builder is kept instead of a Gson, so a new Gson is built on each decode and later
     * registrations take effect.
     */
    private GsonBuilder builder;

    /**
     * Constructs a {@link GsonDecoder} without a validator.
     */
    public GsonDecoder() {
      this(new GsonBuilder(), null);
    }

    /**
     * Constructs a {@link GsonDecoder} without a validator, and will use the provided builder to
     * create the Gson instance.
     * 
     * @param builder to be used to create the Gson instance used for decoding.
     */
    public GsonDecoder(GsonBuilder builder) {
      this(builder, null);
    }

    /**
     * Constructs a {@link GsonDecoder} with the provided validator.
     * 
     * @param modelValidator to validate the objects decoded by this {@link Decoder}.
     */
    public GsonDecoder(ModelValidator<?> modelValidator) {
      this(new GsonBuilder(), modelValidator);
    }

    /**
     * Constructs a {@link GsonDecoder} with the provided validator, and will use the provided
     * builder to create the Gson instance.
     * 
     * @param gsonBuilder to be used to create the Gson instance used for decoding.
     * @param modelValidator to validate the objects decoded by this {@link Decoder}.
     */
    public GsonDecoder(GsonBuilder gsonBuilder, ModelValidator<?> modelValidator) {
      super();
      // Registration changes the caller's builder itself. Gson gives priority to factories
      // registered later, so the validator factory is consulted before the Optional one. A null
      // validator means decoding runs without validation.
      Preconditions.checkNotNull(gsonBuilder, "The GsonBuilder cannot be null.");
      gsonBuilder.registerTypeAdapterFactory(new OptionalTypeAdapterFactory());
      if (modelValidator != null) {
        gsonBuilder.registerTypeAdapterFactory(new ModelValidatorTypeAdapterFactory(modelValidator));
      }
      this.builder = gsonBuilder;
    }

    @Override
    public Object decode(InputStream inputStream, Type type) throws IOException {
      Object objectToReturn = null;

      InputStreamReader reader = new InputStreamReader(inputStream, Charsets.UTF_8);
      Gson gson = builder.create();

      // At FULL logging the body is buffered into a string for the log and parsed from that
      // string. Otherwise it is parsed straight from the reader.
      try {
        if (HttpApiClient.getLogLevel().ordinal() >= HttpApiClient.LogLevel.FULL.ordinal()) {
          String strJson = CharStreams.toString(reader);
          DLog.d("GsonDecoder: %s", strJson);
          objectToReturn =
              (gson == null ? gson.fromJson(strJson, type) : GsonInstrumentation.fromJson(gson, strJson, type));
        } else {
          objectToReturn = (gson == null ? gson.fromJson(reader, type) : GsonInstrumentation.fromJson(gson, reader, type));
        }
      } finally {
        // Closing the reader also closes the caller's input stream.
        Closeables.close(reader, true);
      }

      return objectToReturn;
    }

    /**
     * Returns the builder for this GsonDecoder.
     * 
     * @return the builder for this GsonDecoder.
     */
    public GsonBuilder getBuilder() {
      // This is the live builder. Changes to it apply to later decode calls, because Gson is
      // rebuilt each time.
      return builder;
    }

  }

  /**
   * Decodes a {@link InputStream} into the requested {@link Type}.
   * 
   * @param inputStream received by the server.
   * @param type of object to decode the response into.
   * @return the decoded response.
   * @throws IOException if an error occurred during decoding.
   */
  Object decode(InputStream inputStream, Type type) throws IOException;
}
