/*
 * Supplies HomePageDao by asking AppModule.provideSectionContentDao to take it from a
 * SectionContentDatabase. get() fetches the database from its provider, casts it and passes it to
 * the static method, which null-checks the DAO.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.model.database.home.SectionContentDatabase;
import dao.HomePageDao;

import javax.inject.Provider;

public final class SectionContentDaoFactory implements Factory<HomePageDao> {
  private final AppModule module;

  /**
   * This raw provider must return a SectionContentDatabase for the cast in get().
   */
  private final Provider databaseProvider;

  public SectionContentDaoFactory(AppModule module, Provider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static SectionContentDaoFactory create(AppModule module, Provider databaseProvider) {
    return new SectionContentDaoFactory(module, databaseProvider);
  }

  public static HomePageDao provideSectionContentDao(AppModule instance,
      SectionContentDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSectionContentDao(database));
  }

  @Override
  public HomePageDao get() {
    return provideSectionContentDao(module, (SectionContentDatabase) databaseProvider.get());
  }
}
