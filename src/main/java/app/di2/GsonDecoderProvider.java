/*
 * Produces Decoder.GsonDecoder by passing a GsonBuilder to AppModule2.provideGsonDecoder. The
 * builder is fetched from its provider at get() time.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.httpclient.Decoder;
import com.google.gson.GsonBuilder;

import javax.inject.Provider;

public final class GsonDecoderProvider implements Factory<Decoder.GsonDecoder> {
  private final AppModule2 module;

  /**
   * Not resolved in the constructor, so a builder is created only when a decoder is requested.
   */
  private final Provider<GsonBuilder> builderProvider;

  public GsonDecoderProvider(AppModule2 module, Provider<GsonBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static GsonDecoderProvider create(AppModule2 module,
      Provider<GsonBuilder> builderProvider) {
    return new GsonDecoderProvider(module, builderProvider);
  }

  public static Decoder.GsonDecoder provideGsonDecoder(AppModule2 instance, GsonBuilder builder) {
    // A null decoder from the module is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonDecoder(builder));
  }

  @Override
  public Decoder.GsonDecoder get() {
    return provideGsonDecoder(module, builderProvider.get());
  }
}
