/*
 * get pulls five inputs from providers and passes them, with the held RepositoryModule, to the
 * static provideProfileSyncCoordinator, which calls the module and rejects null. Two input types
 * are outputs of other factories here: BagApi from BagApiFactory and OcapiProfileUpdater from
 * OcapiProfileUpdaterFactory. So one coordinator request also asks those providers. Nothing is
 * cached, so each get builds through the module again.
 */
package app.di2;

import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.network.BagApi;
import com.evtetec.tdstoo.ui.models.UserProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.sync.OcapiProfileUpdater;
import profile.sync.ProfileSyncCoordinator;

/**
 * Supplies ProfileSyncCoordinator, built by RepositoryModule.provideProfileSyncCoordinator from the bag API,
 * profile updater, user store, profile and MCPManager.
 */
public final class ProfileSyncCoordinatorFactory implements Factory<ProfileSyncCoordinator> {
  private final RepositoryModule module;

  /**
   * Bag API, the first module argument.
   */
  private final javax.inject.Provider<BagApi> apiProvider;

  /**
   * Profile updater source, the second module argument.
   */
  private final javax.inject.Provider<OcapiProfileUpdater> accountStateProvider;

  /**
   * User information store, the third argument; it is the same type BasketLocalRepositoryFactory
   * takes.
   */
  private final javax.inject.Provider<UserInformationStore> userStoreProvider;

  /**
   * User profile, the fourth argument.
   */
  private final javax.inject.Provider<UserProfile> profileProvider;

  /**
   * MCPManager, the fifth and last argument.
   */
  private final javax.inject.Provider<MCPManager> managerProvider;

  public ProfileSyncCoordinatorFactory(RepositoryModule module, javax.inject.Provider<BagApi> apiProvider,
      javax.inject.Provider<OcapiProfileUpdater> accountStateProvider,
      javax.inject.Provider<UserInformationStore> userStoreProvider,
      javax.inject.Provider<UserProfile> profileProvider,
      javax.inject.Provider<MCPManager> managerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.accountStateProvider = accountStateProvider;
    this.userStoreProvider = userStoreProvider;
    this.profileProvider = profileProvider;
    this.managerProvider = managerProvider;
  }

  public static ProfileSyncCoordinatorFactory create(RepositoryModule module,
      javax.inject.Provider<BagApi> apiProvider,
      javax.inject.Provider<OcapiProfileUpdater> accountStateProvider,
      javax.inject.Provider<UserInformationStore> userStoreProvider,
      javax.inject.Provider<UserProfile> profileProvider,
      javax.inject.Provider<MCPManager> managerProvider) {
    return new ProfileSyncCoordinatorFactory(module, apiProvider, accountStateProvider, userStoreProvider, profileProvider, managerProvider);
  }

  /**
   * Takes five positional arguments whose order must match provideProfileSyncCoordinator. The result passes
   * through Preconditions.checkNotNull.
   */
  public static ProfileSyncCoordinator provideProfileSyncCoordinator(RepositoryModule instance, BagApi api,
      OcapiProfileUpdater accountState, UserInformationStore userStore, UserProfile userProfile,
      MCPManager managerState) {
    // A null result makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideProfileSyncCoordinator(api, accountState, userStore, userProfile, managerState));
  }

  @Override
  public ProfileSyncCoordinator get() {
    // All five providers are queried once per get, left to right, in the module's parameter order.
    return provideProfileSyncCoordinator(
        module, apiProvider.get(), accountStateProvider.get(), userStoreProvider.get(), profileProvider.get(), managerProvider.get());
  }
}
