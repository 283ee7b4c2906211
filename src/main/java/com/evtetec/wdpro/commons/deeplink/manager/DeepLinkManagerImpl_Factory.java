/*
 * Supplies DeepLinkManagerImpl objects for injection, built around a DeepLinkConfig taken from a
 * provider. get() resolves the config and constructs a new manager on every call. create() wraps
 * the provider without resolving it, and newInstance() constructs directly from a config already
 * in hand.
 */
package com.evtetec.wdpro.commons.deeplink.manager;

import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeepLinkManagerImpl_Factory implements Factory {
  private final Provider<DeepLinkConfig> deepLinkConfigProvider;

  public DeepLinkManagerImpl_Factory(Provider<DeepLinkConfig> deepLinkConfigProvider) {
    this.deepLinkConfigProvider = deepLinkConfigProvider;
  }

  @Override
  public DeepLinkManagerImpl get() {
    return new DeepLinkManagerImpl(deepLinkConfigProvider.get());
  }

  public static DeepLinkManagerImpl_Factory create(Provider<DeepLinkConfig> deepLinkConfigProvider) {
    return new DeepLinkManagerImpl_Factory(deepLinkConfigProvider);
  }

  /**
   * Proxies {@link DeepLinkManagerImpl#DeepLinkManagerImpl(DeepLinkConfig)}.
   */
  public static DeepLinkManagerImpl newInstance(DeepLinkConfig deepLinkConfig) {
    return new DeepLinkManagerImpl(deepLinkConfig);
  }
}
