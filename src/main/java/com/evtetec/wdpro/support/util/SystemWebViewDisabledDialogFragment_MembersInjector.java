/*
 * Dagger members injector that writes a GlueTextUtil into the glueTextUtil field of
 * SystemWebViewDisabledDialogFragment. The Object overload casts its argument and forwards to the
 * typed overload, which takes a value from the provider on each injection. injectGlueTextUtil does
 * the direct field write and can also be called on its own.
 */
package com.evtetec.wdpro.support.util;

import com.evtetec.wdpro.commons.utils.GlueTextUtil;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SystemWebViewDisabledDialogFragment_MembersInjector implements MembersInjector {
    private final Provider<GlueTextUtil> glueTextUtilProvider;

    public void injectMembers(Object instance) {
        // Passing an object that is not a SystemWebViewDisabledDialogFragment throws
        // ClassCastException here.
        injectMembers((SystemWebViewDisabledDialogFragment) instance);
    }

    public void injectMembers(SystemWebViewDisabledDialogFragment instance) {
        injectGlueTextUtil(instance, glueTextUtilProvider.get());
    }

    public SystemWebViewDisabledDialogFragment_MembersInjector(Provider<GlueTextUtil> glueTextUtilProvider) {
        this.glueTextUtilProvider = glueTextUtilProvider;
    }

    public static MembersInjector create(Provider<GlueTextUtil> glueTextUtilProvider) {
        return new SystemWebViewDisabledDialogFragment_MembersInjector(glueTextUtilProvider);
    }

    public static void injectGlueTextUtil(SystemWebViewDisabledDialogFragment instance, GlueTextUtil glueTextUtil) {
        instance.glueTextUtil = glueTextUtil;
    }
}
