package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dao.HomePageDao;
import homepage.HomePageLocalRepository;

import javax.inject.Provider;

/**
 * Supplies a HomePageLocalRepository that RepositoryModule builds from a HomePageDao.
 */
public final class ContentPresenterProvider implements Factory<HomePageLocalRepository> {
  private final RepositoryModule module;

  private final Provider<HomePageDao> daoProvider;

  public ContentPresenterProvider(RepositoryModule module, Provider<HomePageDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  public static ContentPresenterProvider create(RepositoryModule module,
      Provider<HomePageDao> daoProvider) {
    return new ContentPresenterProvider(module, daoProvider);
  }

  public static HomePageLocalRepository provideContentPresenter(RepositoryModule instance,
      HomePageDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomePageLocalRepository(dao));
  }

  /**
   * The DAO provider is asked again on every call, and so is the module.
   */
  @Override
  public HomePageLocalRepository get() {
    return provideContentPresenter(module, daoProvider.get());
  }
}
