/*
 * Assembles HomePageRepository through RepositoryModule from a ContentCustomControllerAdapter, a
 * HomePageLocalRepository and a FeatureTabDeserializer. The constructor and create() keep the
 * three providers. get() resolves them left to right and passes the values, with the module, to
 * the static method, which null-checks the module's result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.FeatureTabDeserializer;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;

import homepage.HomePageLocalRepository;
import homepage.HomePageRepository;

import javax.inject.Provider;

public final class HomePageRepositoryFactory implements Factory<HomePageRepository> {
  private final RepositoryModule module;

  private final Provider<ContentCustomControllerAdapter> adapterProvider;

  /**
   * Supplies a HomePageLocalRepository, the type HomePageLocalRepositoryFactory produces, which
   * becomes the second argument to the module.
   */
  private final Provider<HomePageLocalRepository> presenterProvider;

  private final Provider<FeatureTabDeserializer> deserializerProvider;

  public HomePageRepositoryFactory(RepositoryModule module,
      Provider<ContentCustomControllerAdapter> adapterProvider,
      Provider<HomePageLocalRepository> presenterProvider,
      Provider<FeatureTabDeserializer> deserializerProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.deserializerProvider = deserializerProvider;
  }

  public static HomePageRepositoryFactory create(RepositoryModule module,
      Provider<ContentCustomControllerAdapter> adapterProvider,
      Provider<HomePageLocalRepository> presenterProvider,
      Provider<FeatureTabDeserializer> deserializerProvider) {
    return new HomePageRepositoryFactory(module, adapterProvider, presenterProvider, deserializerProvider);
  }

  public static HomePageRepository provideHomePageRepository(RepositoryModule instance,
      ContentCustomControllerAdapter adapter, HomePageLocalRepository presenter,
      FeatureTabDeserializer deserializer) {
    // The parameter named presenter is the local repository. It reaches the module unchanged,
    // between the adapter and the deserializer.
    return Preconditions.checkNotNullFromProvides(instance.provideHomePageRepository(adapter, presenter, deserializer));
  }

  @Override
  public HomePageRepository get() {
    // All three providers are asked on every call, so this class never reuses a repository.
    return provideHomePageRepository(module, adapterProvider.get(), presenterProvider.get(), deserializerProvider.get());
  }
}
