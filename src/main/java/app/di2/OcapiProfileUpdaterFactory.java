/*
 * get reads a UserProfile from its provider and passes it, with the held RepositoryModule, to the
 * static method, which rejects null. ProfileSyncCoordinatorFactory takes this updater type as one
 * of its inputs.
 */
package app.di2;

import com.evtetec.tdstoo.ui.models.UserProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.sync.OcapiProfileUpdater;

/**
 * Builds an OcapiProfileUpdater from UserProfile via RepositoryModule.provideUserRepository.
 */
public final class OcapiProfileUpdaterFactory implements Factory<OcapiProfileUpdater> {
  private final RepositoryModule module;

  private final javax.inject.Provider<UserProfile> provider;

  public OcapiProfileUpdaterFactory(RepositoryModule module, javax.inject.Provider<UserProfile> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static OcapiProfileUpdaterFactory create(RepositoryModule module,
      javax.inject.Provider<UserProfile> provider) {
    return new OcapiProfileUpdaterFactory(module, provider);
  }

  /**
   * The result passes through Preconditions.checkNotNull before it is returned.
   */
  public static OcapiProfileUpdater provideUserRepository(RepositoryModule instance,
      UserProfile userProfile) {
    // Returns an OcapiProfileUpdater although named provideUserRepository. A null module result
    // makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserRepository(userProfile));
  }

  @Override
  public OcapiProfileUpdater get() {
    return provideUserRepository(module, provider.get());
  }
}
