package app.di2;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;

import shop.category.CacheShopCategories;
import category.data.CategoryRootProvider;

public abstract class SessionModule implements lq.d_2<CacheShopCategories> {


  /**
   * Static only. Builds CacheShopCategories through DataModule.provideCategoriesRepository from
   * two inputs that must already exist.
   */
  public static CacheShopCategories provideSessionService(DataModule dataModule, CategoryRootProvider categoryRootProvider, SessionValuesStore sessionValuesStore) {
    return lq.g_2.e(dataModule.provideCategoriesRepository(categoryRootProvider, sessionValuesStore));
  }

}
