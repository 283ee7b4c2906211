/*
 * get draws an adapter and an AddressApi from two providers and passes them, with the stored
 * RepositoryModule, to the static provideAddressRepository. The AddressApi type here is what
 * AddressApiFactory produces, so a repository request also asks an API provider for its value.
 */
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
public final class AddressRepositoryFactory implements Factory<AddressRepository> {
  private final RepositoryModule module;

  private final javax.inject.Provider<ContentCustomControllerAdapter> adapterProvider;

  private final javax.inject.Provider<AddressApi> apiProvider;

  public AddressRepositoryFactory(RepositoryModule module,
      javax.inject.Provider<ContentCustomControllerAdapter> adapterProvider,
      javax.inject.Provider<AddressApi> apiProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Equivalent to calling the constructor. It does no checks on the module or providers, so a null
   * provider only fails later, when get dereferences it.
   */
  public static AddressRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider<ContentCustomControllerAdapter> adapterProvider,
      javax.inject.Provider<AddressApi> apiProvider) {
    return new AddressRepositoryFactory(module, adapterProvider, apiProvider);
  }

  /**
   * The adapter comes before the API in the module call. The result passes through
   * Preconditions.checkNotNull.
   */
  public static AddressRepository provideAddressRepository(RepositoryModule instance,
      ContentCustomControllerAdapter contentCustomControllerAdapter, AddressApi addressApi) {
    return Preconditions.checkNotNull(instance.provideAddressRepository(contentCustomControllerAdapter, addressApi));
  }

  @Override
  public AddressRepository get() {
    // The adapter provider is called before the API provider because Java evaluates arguments left
    // to right.
    return provideAddressRepository(module, adapterProvider.get(), apiProvider.get());
  }
}
