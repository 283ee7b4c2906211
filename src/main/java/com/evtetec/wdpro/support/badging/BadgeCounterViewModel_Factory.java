package com.evtetec.wdpro.support.badging;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

/**
 * Supplies BadgeCounterViewModel instances for dependency injection, each built from a repository
 * and a coroutine dispatcher taken from providers. create wraps the two providers in a factory.
 * get reads both providers and delegates to newInstance, which is the direct constructor call and
 * can be used without providers.
 */
public final class BadgeCounterViewModel_Factory implements Factory<BadgeCounterViewModel> {
  private final Provider<BadgeCounterRepository> badgeCounterRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BadgeCounterViewModel_Factory(
      Provider<BadgeCounterRepository> badgeCounterRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.badgeCounterRepositoryProvider = badgeCounterRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BadgeCounterViewModel get() {
    // Both providers are read on every call, so each get builds a new view model; whether the
    // repository and dispatcher are shared depends on what those providers return.
    return newInstance(badgeCounterRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static BadgeCounterViewModel_Factory create(
      Provider<BadgeCounterRepository> badgeCounterRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BadgeCounterViewModel_Factory(badgeCounterRepositoryProvider, ioDispatcherProvider);
  }

  public static BadgeCounterViewModel newInstance(BadgeCounterRepository badgeCounterRepository,
      CoroutineDispatcher ioDispatcher) {
    return new BadgeCounterViewModel(badgeCounterRepository, ioDispatcher);
  }
}
