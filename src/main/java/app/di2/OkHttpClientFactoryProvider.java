package app.di2;

import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;

public final class OkHttpClientFactoryProvider implements lq.d_2<OkHttpClientFactory> {
  private final AppModule module;

  public OkHttpClientFactoryProvider(AppModule module) {
    this.module = module;
  }

  public static OkHttpClientFactoryProvider create(AppModule module) {
    return new OkHttpClientFactoryProvider(module);
  }

  /**
   * Only the module is needed here, so a null instance fails at this call rather than at
   * construction.
   */
  public static OkHttpClientFactory provideOkHttpClientFactory(AppModule instance) {
    return lq.g_2.e(instance.provideOkHttpClientFactory());
  }

  /**
   * Asks AppModule again on every call.
   */
  @Override
  public OkHttpClientFactory get() {
    return provideOkHttpClientFactory(module);
  }
}
