package app.di2;

import com.evtetec.tdstoo.network.wallethybrid.WalletHybridApi;

import app.api.WalletTokenService;
import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Stateless. Builds WalletTokenService from WalletHybridApi via
 * OcApiModule.provideWalletRepository.
 */
public abstract class WalletHybridServiceFactory implements InjectFactory<WalletTokenService> {

  public static WalletTokenService provideWalletHybridService(
      final OcApiModule module,
      final WalletHybridApi api) {

    return Preconditions2.checkNotNull(module.provideWalletRepository(api));
  }
}
