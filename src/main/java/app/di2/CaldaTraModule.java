package app.di2;

import com.evtetec.tdstoo.managers.CaldaTraManager;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;

public abstract class CaldaTraModule implements lq.d_2<CaldaTraManager> {


  /**
   * Static only. The CaldaTraManager is built from the given SessionValuesStore.
   */
  public static CaldaTraManager provideCaldaTraManager(AppModule appModule, SessionValuesStore sessionValuesStore) {
    return lq.g_2.e(appModule.provideCaldaTraManager(sessionValuesStore));
  }
}
