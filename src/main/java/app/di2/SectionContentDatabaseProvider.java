/*
 * Supplies SectionContentDatabase by giving an Android Context to
 * AppModule.provideSectionContentDatabase. get() fetches the Context, and the static method
 * null-checks the module's result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.evtetec.tdstoo.model.database.home.SectionContentDatabase;

import javax.inject.Provider;

public final class SectionContentDatabaseProvider implements Factory<SectionContentDatabase> {
  private final AppModule module;

  /**
   * Read on every get(), so the factory itself can be built before any Context is needed.
   */
  private final Provider<Context> contextProvider;

  public SectionContentDatabaseProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SectionContentDatabaseProvider create(AppModule module,
      Provider<Context> contextProvider) {
    return new SectionContentDatabaseProvider(module, contextProvider);
  }

  public static SectionContentDatabase provideSectionContentDatabase(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSectionContentDatabase(context));
  }

  @Override
  public SectionContentDatabase get() {
    // This class caches nothing, so there is one database instance only if the module or an outer
    // scope keeps one.
    return provideSectionContentDatabase(module, contextProvider.get());
  }
}
