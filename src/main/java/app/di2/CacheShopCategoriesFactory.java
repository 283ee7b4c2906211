/*
 * Creates CacheShopCategories from a CategoryRootProvider and a SessionValuesStore by way of
 * UseCaseModule, and returns the module's object after a null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;

import shop.category.CacheShopCategories;
import category.data.CategoryRootProvider;

/**
 * Abstract and stateless. Nothing here implements get(), so the static method is the entry point.
 */
public abstract class CacheShopCategoriesFactory implements Factory<CacheShopCategories> {


  /**
   * Static only. Builds CacheShopCategories through UseCaseModule.provideCategoriesRepository from
   * two inputs that must already exist.
   */
  public static CacheShopCategories provideCategoriesRepository(UseCaseModule dataModule, CategoryRootProvider categoryRootProvider, SessionValuesStore sessionValuesStore) {
    return Preconditions.checkNotNullFromProvides(dataModule.provideCategoriesRepository(categoryRootProvider, sessionValuesStore));
  }

}
