/*
 * Abstract with no get, so callers use the static method, which has the module build a
 * WalletTokenService from the API.
 */
package app.di2;

import com.evtetec.tdstoo.network.wallethybrid.WalletHybridApi;

import app.api.WalletTokenService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless. Builds WalletTokenService from WalletHybridApi via
 * RepositoryModule.provideWalletRepository.
 */
public abstract class WalletHybridServiceFactory implements Factory<WalletTokenService> {

  public static WalletTokenService provideWalletHybridService(
      final RepositoryModule module,
      final WalletHybridApi api) {

    // The module method called is provideWalletRepository. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideWalletRepository(api));
  }
}
