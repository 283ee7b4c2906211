package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.CaldaTraManager;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;

public abstract class CaldaTraModule implements Factory<CaldaTraManager> {


  /**
   * Static only. The CaldaTraManager is built from the given SessionValuesStore.
   */
  public static CaldaTraManager provideCaldaTraManager(AppModule appModule, SessionValuesStore sessionValuesStore) {
    return Preconditions.checkNotNullFromProvides(appModule.provideCaldaTraManager(sessionValuesStore));
  }
}
