/*
 * Dagger members injector for GlueTextView: each injectMembers call takes a GlueTextUtil from the
 * provider and assigns it to the view's glueTextUtil field.
 */
package com.evtetec.wdpro.support.views;

import com.evtetec.wdpro.commons.utils.GlueTextUtil;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GlueTextView_MembersInjector implements MembersInjector {
  private final Provider<GlueTextUtil> glueTextUtilProvider;

  public GlueTextView_MembersInjector(Provider<GlueTextUtil> glueTextUtilProvider) {
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The raw-type entry point casts, so any instance that is not a GlueTextView throws
    // ClassCastException.
    injectMembers((GlueTextView) instance);
  }

  public void injectMembers(GlueTextView instance) {
    injectGlueTextUtil(instance, glueTextUtilProvider.get());
  }

  public static MembersInjector create(Provider<GlueTextUtil> glueTextUtilProvider) {
    return new GlueTextView_MembersInjector(glueTextUtilProvider);
  }

  public static void injectGlueTextUtil(GlueTextView instance, GlueTextUtil glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
