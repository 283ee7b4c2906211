package app.di2;

import com.evtetec.tdstoo.network.AddressApi;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;

import app.address2.AddressRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AddressRepository, built by RepositoryModule.provideAddressRepository from a
 * ContentCustomControllerAdapter and an AddressApi.
 */
public final class ContentControllerFactory implements Factory<AddressRepository> {
  private final RepositoryModule module;

  private final javax.inject.Provider<ContentCustomControllerAdapter> adapterProvider;

  private final javax.inject.Provider<AddressApi> apiProvider;

  public ContentControllerFactory(RepositoryModule module,
      javax.inject.Provider<ContentCustomControllerAdapter> adapterProvider,
      javax.inject.Provider<AddressApi> apiProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.apiProvider = apiProvider;
  }

  public static ContentControllerFactory create(RepositoryModule module,
      javax.inject.Provider<ContentCustomControllerAdapter> adapterProvider,
      javax.inject.Provider<AddressApi> apiProvider) {
    return new ContentControllerFactory(module, adapterProvider, apiProvider);
  }

  /**
   * The adapter comes before the API in the module call. The result passes through
   * Preconditions.checkNotNull.
   */
  public static AddressRepository provideContentController(RepositoryModule instance,
      ContentCustomControllerAdapter contentCustomControllerAdapter, AddressApi addressApi) {
    return Preconditions.checkNotNull(instance.provideAddressRepository(contentCustomControllerAdapter, addressApi));
  }

  @Override
  public AddressRepository get() {
    // Both providers are queried on every call, adapter first.
    return provideContentController(module, adapterProvider.get(), apiProvider.get());
  }
}
