/*
 * Supplies BadgeCounterRepositoryImpl instances for dependency injection, reading the database and
 * the DAO from their providers. create wraps the two providers in a factory. newInstance is the
 * direct constructor call that get delegates to, and it can be called without providers.
 */
package com.evtetec.wdpro.support.badging;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BadgeCounterRepositoryImpl_Factory implements Factory<BadgeCounterRepositoryImpl> {
  private final Provider<BadgeCounterDatabase> databaseProvider;

  private final Provider<BadgeCounterDao> badgeCounterDaoProvider;

  public BadgeCounterRepositoryImpl_Factory(Provider<BadgeCounterDatabase> databaseProvider,
      Provider<BadgeCounterDao> badgeCounterDaoProvider) {
    this.databaseProvider = databaseProvider;
    this.badgeCounterDaoProvider = badgeCounterDaoProvider;
  }

  @Override
  public BadgeCounterRepositoryImpl get() {
    // Both providers are read on every call, so each get builds a new repository; whether the
    // database and DAO are shared depends on what those providers return.
    return newInstance(databaseProvider.get(), badgeCounterDaoProvider.get());
  }

  public static BadgeCounterRepositoryImpl_Factory create(
      Provider<BadgeCounterDatabase> databaseProvider,
      Provider<BadgeCounterDao> badgeCounterDaoProvider) {
    return new BadgeCounterRepositoryImpl_Factory(databaseProvider, badgeCounterDaoProvider);
  }

  public static BadgeCounterRepositoryImpl newInstance(BadgeCounterDatabase database,
      BadgeCounterDao badgeCounterDao) {
    return new BadgeCounterRepositoryImpl(database, badgeCounterDao);
  }
}
