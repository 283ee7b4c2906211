/*
 * Dagger members injector that writes a CrashHelper into DisneyHeaderTabLayout's public
 * crashHelper field. injectMembers asks the provider for a value on every call, while the static
 * injectCrashHelper lets generated component code set the field directly.
 */
package com.evtetec.wdpro.support.widget.tabs;

import com.evtetec.wdpro.analytics.CrashHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DisneyHeaderTabLayout_MembersInjector implements MembersInjector<DisneyHeaderTabLayout> {
  private final Provider<CrashHelper> crashHelperProvider;

  public DisneyHeaderTabLayout_MembersInjector(Provider<CrashHelper> crashHelperProvider) {
    this.crashHelperProvider = crashHelperProvider;
  }

  public static MembersInjector<DisneyHeaderTabLayout> create(
      Provider<CrashHelper> crashHelperProvider) {
    return new DisneyHeaderTabLayout_MembersInjector(crashHelperProvider);
  }

  @Override
  public void injectMembers(DisneyHeaderTabLayout instance) {
    injectCrashHelper(instance, crashHelperProvider.get());
  }

  public static void injectCrashHelper(DisneyHeaderTabLayout instance, CrashHelper crashHelper) {
    instance.crashHelper = crashHelper;
  }
}
