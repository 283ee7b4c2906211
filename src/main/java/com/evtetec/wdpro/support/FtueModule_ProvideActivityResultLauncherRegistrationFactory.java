/*
 * Dagger Factory that builds an ActivityResultLauncherRegistration by passing the location,
 * Bluetooth and notification settings helpers to
 * FtueModule.provideActivityResultLauncherRegistration. get() calls provideInstance, which takes
 * one instance from each Provider at that moment. provideInstance hands them to the proxy method,
 * which calls the module and rejects a null result. Nothing is cached here, so every get() asks
 * the providers and the module again.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.support.activityresult.ActivityResultLauncherRegistration;
import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper;
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper;
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtueModule_ProvideActivityResultLauncherRegistrationFactory implements Factory {
  private final FtueModule module;

  /**
   * Providers are read only when get() runs, not when the factory is built.
   */
  private final Provider<LocationSettingsHelper> locationSettingsHelperProvider;

  private final Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider;

  private final Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider;

  public FtueModule_ProvideActivityResultLauncherRegistrationFactory(FtueModule module,
      Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider) {
    this.module = module;
    this.locationSettingsHelperProvider = locationSettingsHelperProvider;
    this.bluetoothSettingsHelperProvider = bluetoothSettingsHelperProvider;
    this.notificationsSettingsHelperProvider = notificationsSettingsHelperProvider;
  }

  @Override
  public ActivityResultLauncherRegistration get() {
    return provideInstance(module, locationSettingsHelperProvider, bluetoothSettingsHelperProvider, notificationsSettingsHelperProvider);
  }

  /**
   * Static entry point equivalent to the constructor; the providers are stored, not resolved.
   */
  public static FtueModule_ProvideActivityResultLauncherRegistrationFactory create(
      FtueModule module, Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider) {
    return new FtueModule_ProvideActivityResultLauncherRegistrationFactory(module, locationSettingsHelperProvider, bluetoothSettingsHelperProvider, notificationsSettingsHelperProvider);
  }

  public static ActivityResultLauncherRegistration provideInstance(FtueModule module,
      Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider) {
    // Providers are resolved in argument order: location, then Bluetooth, then notifications.
    return proxyProvideActivityResultLauncherRegistration(module, locationSettingsHelperProvider.get(), bluetoothSettingsHelperProvider.get(), notificationsSettingsHelperProvider.get());
  }

  public static ActivityResultLauncherRegistration proxyProvideActivityResultLauncherRegistration(
      FtueModule instance, LocationSettingsHelper locationSettingsHelper,
      BluetoothSettingsHelper bluetoothSettingsHelper,
      NotificationsSettingsHelper notificationsSettingsHelper) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // since the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideActivityResultLauncherRegistration(locationSettingsHelper, bluetoothSettingsHelper, notificationsSettingsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
