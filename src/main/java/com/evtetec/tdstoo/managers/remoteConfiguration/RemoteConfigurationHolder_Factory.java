/*
 * Builds a RemoteConfigurationHolder for the Dagger graph. get() resolves the cache provider on
 * every call and hands the cache to newInstance, which runs the holder's constructor. create()
 * wraps a cache provider in a new factory.
 */
package com.evtetec.tdstoo.managers.remoteConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteConfigurationHolder_Factory implements Factory<RemoteConfigurationHolder> {
  private final Provider<RemoteConfigurationCache> remoteConfigurationCacheProvider;

  public RemoteConfigurationHolder_Factory(
      Provider<RemoteConfigurationCache> remoteConfigurationCacheProvider) {
    this.remoteConfigurationCacheProvider = remoteConfigurationCacheProvider;
  }

  @Override
  public RemoteConfigurationHolder get() {
    // Each call builds a new holder from whatever cache the provider returns.
    return newInstance(remoteConfigurationCacheProvider.get());
  }

  public static RemoteConfigurationHolder_Factory create(
      Provider<RemoteConfigurationCache> remoteConfigurationCacheProvider) {
    return new RemoteConfigurationHolder_Factory(remoteConfigurationCacheProvider);
  }

  public static RemoteConfigurationHolder newInstance(
      RemoteConfigurationCache remoteConfigurationCache) {
    return new RemoteConfigurationHolder(remoteConfigurationCache);
  }
}
