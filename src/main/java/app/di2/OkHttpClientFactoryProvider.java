/*
 * Supplies OkHttpClientFactory from AppModule, which needs no inputs, behind a null check on the
 * module's result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

public final class OkHttpClientFactoryProvider implements Factory<OkHttpClientFactory> {
  private final AppModule module;

  public OkHttpClientFactoryProvider(AppModule module) {
    this.module = module;
  }

  public static OkHttpClientFactoryProvider create(AppModule module) {
    return new OkHttpClientFactoryProvider(module);
  }

  public static OkHttpClientFactory provideOkHttpClientFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientFactory());
  }

  @Override
  public OkHttpClientFactory get() {
    // The module is asked again on every call; this class keeps no factory of its own.
    return provideOkHttpClientFactory(module);
  }
}
