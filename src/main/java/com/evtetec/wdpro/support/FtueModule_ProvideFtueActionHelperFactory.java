/*
 * Dagger Factory for FtueActionHelper. It gathers six dependencies (a Context, PermissionsUtil and
 * the location, Bluetooth, notifications and override settings helpers) and passes them to
 * FtueModule.provideFtueActionHelper. The call path runs from get() to provideInstance, which
 * resolves every Provider at call time, and then to the proxy method, which invokes the module and
 * refuses a null result. The factory holds only the module and the providers, so each get() builds
 * a new helper through the module.
 */
package com.evtetec.wdpro.support;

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

public final class FtueModule_ProvideFtueActionHelperFactory implements Factory {
  private final FtueModule module;

  /**
   * Each provider is stored unresolved; creating the factory does no dependency lookups.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PermissionsUtil> permissionsUtilProvider;

  private final Provider<LocationSettingsHelper> locationSettingsHelperProvider;

  private final Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider;

  private final Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider;

  private final Provider<OverrideSettingsHelper> overrideSettingsHelperProvider;

  public FtueModule_ProvideFtueActionHelperFactory(FtueModule module,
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
    // Passes the stored module and providers to the static path, so get() and a direct
    // provideInstance call behave the same.
    return provideInstance(module, contextProvider, permissionsUtilProvider, locationSettingsHelperProvider, bluetoothSettingsHelperProvider, notificationsSettingsHelperProvider, overrideSettingsHelperProvider);
  }

  /**
   * Static creation path that simply forwards to the constructor.
   */
  public static FtueModule_ProvideFtueActionHelperFactory create(FtueModule module,
      Provider<Context> contextProvider, Provider<PermissionsUtil> permissionsUtilProvider,
      Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider,
      Provider<OverrideSettingsHelper> overrideSettingsHelperProvider) {
    return new FtueModule_ProvideFtueActionHelperFactory(module, contextProvider, permissionsUtilProvider, locationSettingsHelperProvider, bluetoothSettingsHelperProvider, notificationsSettingsHelperProvider, overrideSettingsHelperProvider);
  }

  public static FtueActionHelper provideInstance(FtueModule module,
      Provider<Context> contextProvider, Provider<PermissionsUtil> permissionsUtilProvider,
      Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider,
      Provider<OverrideSettingsHelper> overrideSettingsHelperProvider) {
    // Resolves all six providers in parameter order before the module is called; if a provider
    // throws, the module is never reached.
    return proxyProvideFtueActionHelper(module, contextProvider.get(), permissionsUtilProvider.get(), locationSettingsHelperProvider.get(), bluetoothSettingsHelperProvider.get(), notificationsSettingsHelperProvider.get(), overrideSettingsHelperProvider.get());
  }

  public static FtueActionHelper proxyProvideFtueActionHelper(FtueModule instance, Context context,
      PermissionsUtil permissionsUtil, LocationSettingsHelper locationSettingsHelper,
      BluetoothSettingsHelper bluetoothSettingsHelper,
      NotificationsSettingsHelper notificationsSettingsHelper,
      OverrideSettingsHelper overrideSettingsHelper) {
    // The module's result must be non-null; otherwise checkNotNull throws a NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(instance.provideFtueActionHelper(context, permissionsUtil, locationSettingsHelper, bluetoothSettingsHelper, notificationsSettingsHelper, overrideSettingsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
