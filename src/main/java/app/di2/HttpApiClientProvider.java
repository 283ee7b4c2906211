/*
 * Produces HttpApiClient from AppModule2, given an HttpUrlConnectionClientAdapter, a
 * Decoder.GsonDecoder and a manager. get() resolves the three providers in declaration order and
 * passes them to the static method, which calls the module and null-checks the client.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.HttpUrlConnectionClientAdapter;
import com.evtetec.wdpro.httpclient.akamai.AkamaiManager;

import javax.inject.Provider;

/**
 * Final, and its four references never change after construction.
 */
public final class HttpApiClientProvider implements Factory<HttpApiClient> {
  private final AppModule2 module;

  private final Provider<HttpUrlConnectionClientAdapter> adapterProvider;

  private final Provider<Decoder.GsonDecoder> decoderProvider;

  private final Provider<AkamaiManager> managerProvider;

  public HttpApiClientProvider(AppModule2 module,
      Provider<HttpUrlConnectionClientAdapter> adapterProvider,
      Provider<Decoder.GsonDecoder> decoderProvider, Provider<AkamaiManager> managerProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.decoderProvider = decoderProvider;
    this.managerProvider = managerProvider;
  }

  public static HttpApiClientProvider create(AppModule2 module,
      Provider<HttpUrlConnectionClientAdapter> adapterProvider,
      Provider<Decoder.GsonDecoder> decoderProvider, Provider<AkamaiManager> managerProvider) {
    return new HttpApiClientProvider(module, adapterProvider, decoderProvider, managerProvider);
  }

  public static HttpApiClient provideHttpApiClient(AppModule2 instance,
      HttpUrlConnectionClientAdapter adapter, Decoder.GsonDecoder decoder, AkamaiManager manager) {
    // Returns the module's client only if it is non-null; otherwise it throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpApiClient(adapter, decoder, manager));
  }

  @Override
  public HttpApiClient get() {
    // No client is cached, so each call fetches a decoder and calls the module anew.
    return provideHttpApiClient(module, adapterProvider.get(), decoderProvider.get(), managerProvider.get());
  }
}
