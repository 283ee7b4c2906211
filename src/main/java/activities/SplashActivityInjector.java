/*
 * Four independent static setters for SplashActivity. Each writes its argument into the matching
 * public field without checks, so order does not matter and a later call wins.
 */
package activities;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.managers.account.UserSettingsStore;
import com.evtetec.tdstoo.managers.termsconditions.TermsConditionsManager;
import com.evtetec.tdstoo.ui.activities.SplashActivity;

import app.loading.LoadContext;

import dagger.MembersInjector;

public abstract class SplashActivityInjector implements MembersInjector<SplashActivity> {

  /**
   * Takes a LoadContext; BaseFragmentInjector.injectPreferences writes the same type into
   * fragments.
   */
  public static void injectSplashDependency(SplashActivity instance, LoadContext loadContext) {
    instance.loadContext = loadContext;
  }

  /**
   * The session store and the user-settings store are set separately, so one can be replaced
   * without touching the other.
   */
  public static void injectSessionValuesStore(
    SplashActivity instance, SessionValuesStore sessionValuesStore) {
    instance.sessionValuesStore = sessionValuesStore;
  }

  public static void injectUserSettingsStore(
    SplashActivity instance, UserSettingsStore userSettingsStore) {
    instance.userSettingsStore = userSettingsStore;
  }

  public static void injectTermsConditionsManager(
    SplashActivity instance, TermsConditionsManager termsConditionsManager) {
    instance.termsConditionsManager = termsConditionsManager;
  }
}
