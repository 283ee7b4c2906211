/*
 * Supplies the worker's nested Factory class to the Dagger graph. Unlike the other factories in
 * this package, get() passes on the RemoteConfigurationManager provider itself instead of a
 * resolved manager. Resolving the manager is left to the nested Factory.
 */
package com.evtetec.tdstoo.managers.remoteConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteConfigurationDownloadWorker_Factory_Factory implements Factory<RemoteConfigurationDownloadWorker.Factory> {
  private final Provider<RemoteConfigurationManager> remoteConfigurationManagerProvider;

  public RemoteConfigurationDownloadWorker_Factory_Factory(
      Provider<RemoteConfigurationManager> remoteConfigurationManagerProvider) {
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
  }

  @Override
  public RemoteConfigurationDownloadWorker.Factory get() {
    // Passing the provider rather than its value means no manager is created by this call.
    return newInstance(remoteConfigurationManagerProvider);
  }

  public static RemoteConfigurationDownloadWorker_Factory_Factory create(
      Provider<RemoteConfigurationManager> remoteConfigurationManagerProvider) {
    return new RemoteConfigurationDownloadWorker_Factory_Factory(remoteConfigurationManagerProvider);
  }

  public static RemoteConfigurationDownloadWorker.Factory newInstance(
      Provider<RemoteConfigurationManager> remoteConfigurationManager) {
    return new RemoteConfigurationDownloadWorker.Factory(remoteConfigurationManager);
  }
}
