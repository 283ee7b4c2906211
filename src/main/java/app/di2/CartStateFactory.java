package app.di2;

import com.evtetec.tdstoo.ui.models.UserProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.sync.OcapiProfileUpdater;

/**
 * Builds an OcapiProfileUpdater from UserProfile via OcApiModule.provideUserRepository.
 */
public final class CartStateFactory implements Factory<OcapiProfileUpdater> {
  private final OcApiModule module;

  private final javax.inject.Provider<UserProfile> provider;

  public CartStateFactory(OcApiModule module, javax.inject.Provider<UserProfile> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CartStateFactory create(OcApiModule module,
      javax.inject.Provider<UserProfile> provider) {
    return new CartStateFactory(module, provider);
  }

  /**
   * The result passes through Preconditions.checkNotNull before it is returned.
   */
  public static OcapiProfileUpdater provideCartState(OcApiModule instance,
      UserProfile userProfile) {
    return Preconditions.checkNotNull(instance.provideUserRepository(userProfile));
  }

  @Override
  public OcapiProfileUpdater get() {
    // The profile is taken from the provider on each call.
    return provideCartState(module, provider.get());
  }
}
