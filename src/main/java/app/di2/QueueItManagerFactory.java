/*
 * Builds QueueItManager from a SessionValuesStore through AppModule, with a null check on the
 * module's result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.QueueItManager;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;

public abstract class QueueItManagerFactory implements Factory<QueueItManager> {


  /**
   * Static only; the caller supplies both arguments.
   */
  public static QueueItManager provideQueueItManager(AppModule appModule, SessionValuesStore sessionValuesStore) {
    return Preconditions.checkNotNullFromProvides(appModule.provideQueueItManager(sessionValuesStore));
  }
}
