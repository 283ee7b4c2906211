/*
 * Creates HomePageLocalRepository by handing a HomePageDao to RepositoryModule. get() pulls the
 * DAO from its provider, and the static method rejects a null repository.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dao.HomePageDao;
import homepage.HomePageLocalRepository;

import javax.inject.Provider;

public final class HomePageLocalRepositoryFactory implements Factory<HomePageLocalRepository> {
  private final RepositoryModule module;

  /**
   * Kept as a Provider so the DAO is obtained only when a repository is built, not when this
   * factory is constructed.
   */
  private final Provider<HomePageDao> daoProvider;

  public HomePageLocalRepositoryFactory(RepositoryModule module, Provider<HomePageDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  public static HomePageLocalRepositoryFactory create(RepositoryModule module,
      Provider<HomePageDao> daoProvider) {
    return new HomePageLocalRepositoryFactory(module, daoProvider);
  }

  public static HomePageLocalRepository provideHomePageLocalRepository(RepositoryModule instance,
      HomePageDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomePageLocalRepository(dao));
  }

  @Override
  public HomePageLocalRepository get() {
    // Nothing is cached here; each call returns what the module builds from a freshly fetched DAO.
    return provideHomePageLocalRepository(module, daoProvider.get());
  }
}
