/*
 * Sets the glueTextUtil field of a BottomBarImageView for Dagger. injectMembers pulls a value from
 * the provider on each call and passes it to the static injectGlueTextUtil, which writes the field
 * directly, so that field must be reachable from this package.
 */
package com.evtetec.wdpro.support.views;

import com.evtetec.wdpro.commons.utils.GlueTextUtil;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BottomBarImageView_MembersInjector implements MembersInjector<BottomBarImageView> {
  private final Provider<GlueTextUtil> glueTextUtilProvider;

  public BottomBarImageView_MembersInjector(Provider<GlueTextUtil> glueTextUtilProvider) {
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  public static MembersInjector<BottomBarImageView> create(
      Provider<GlueTextUtil> glueTextUtilProvider) {
    return new BottomBarImageView_MembersInjector( glueTextUtilProvider);
  }

  @Override
  public void injectMembers(BottomBarImageView instance) {
    injectGlueTextUtil(instance, glueTextUtilProvider.get());
  }

  public static void injectGlueTextUtil(BottomBarImageView instance, GlueTextUtil glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
