/*
 * Builds a FtueActionHelper for Dagger from six inputs: a Context, a PermissionsUtil, and the
 * location, Bluetooth, notification and override settings helpers. The factory stores a
 * SupportFtueModule and one provider per input. Each get resolves every provider and passes the
 * values to the static provide method, which asks the module for the helper and rejects a null
 * result. Nothing is cached, so each get yields whatever the module returns for that call.
 */
package com.evtetec.wdpro.support.di;

import android.content.Context;

import com.evtetec.wdpro.support.ftue.FtueActionHelper;
import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper;
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper;
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper;
import com.evtetec.wdpro.support.permissions.OverrideSettingsHelper;
import com.evtetec.wdpro.support.permissions.PermissionsUtil;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportFtueModule_ProvideFtueActionHelperFactory implements Factory<FtueActionHelper> {
  /**
   * Module instance that does the construction; the static provide method takes it as its first
   * argument.
   */
  private final SupportFtueModule module;

  /**
   * The constructor and create take the providers in the same order as provideFtueActionHelper
   * takes their values, from context through the override helper.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PermissionsUtil> permissionsUtilProvider;

  private final Provider<LocationSettingsHelper> locationSettingsHelperProvider;

  private final Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider;

  private final Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider;

  private final Provider<OverrideSettingsHelper> overrideSettingsHelperProvider;

  public SupportFtueModule_ProvideFtueActionHelperFactory(SupportFtueModule module,
      Provider<Context> contextProvider, Provider<PermissionsUtil> permissionsUtilProvider,
      Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider,
      Provider<OverrideSettingsHelper> overrideSettingsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsUtilProvider = permissionsUtilProvider;
    this.locationSettingsHelperProvider = locationSettingsHelperProvider;
    this.bluetoothSettingsHelperProvider = bluetoothSettingsHelperProvider;
    this.notificationsSettingsHelperProvider = notificationsSettingsHelperProvider;
    this.overrideSettingsHelperProvider = overrideSettingsHelperProvider;
  }

  @Override
  public FtueActionHelper get() {
    // All six providers are resolved on every call, left to right starting with the context; if
    // one throws, the later providers and the module are never called.
    return provideFtueActionHelper(module, contextProvider.get(), permissionsUtilProvider.get(), locationSettingsHelperProvider.get(), bluetoothSettingsHelperProvider.get(), notificationsSettingsHelperProvider.get(), overrideSettingsHelperProvider.get());
  }

  /**
   * Returns a new factory per call, equal in effect to the public constructor.
   */
  public static SupportFtueModule_ProvideFtueActionHelperFactory create(SupportFtueModule module,
      Provider<Context> contextProvider, Provider<PermissionsUtil> permissionsUtilProvider,
      Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider,
      Provider<OverrideSettingsHelper> overrideSettingsHelperProvider) {
    return new SupportFtueModule_ProvideFtueActionHelperFactory(module, contextProvider, permissionsUtilProvider, locationSettingsHelperProvider, bluetoothSettingsHelperProvider, notificationsSettingsHelperProvider, overrideSettingsHelperProvider);
  }

  public static FtueActionHelper provideFtueActionHelper(SupportFtueModule instance,
      Context context, PermissionsUtil permissionsUtil,
      LocationSettingsHelper locationSettingsHelper,
      BluetoothSettingsHelper bluetoothSettingsHelper,
      NotificationsSettingsHelper notificationsSettingsHelper,
      OverrideSettingsHelper overrideSettingsHelper) {
    // Throws NullPointerException if the module returns null, so callers of get never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideFtueActionHelper(context, permissionsUtil, locationSettingsHelper, bluetoothSettingsHelper, notificationsSettingsHelper, overrideSettingsHelper));
  }
}
