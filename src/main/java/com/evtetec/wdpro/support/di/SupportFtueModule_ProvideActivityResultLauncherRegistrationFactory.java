/*
 * Builds an ActivityResultLauncherRegistration for Dagger by passing the location, Bluetooth and
 * notification settings helpers to a SupportFtueModule instance. The factory stores the module and
 * three providers. Each get resolves all three providers and hands the results to the static
 * provide method, which calls the module and rejects a null result. The factory keeps no result,
 * so every get call asks the module again.
 */
package com.evtetec.wdpro.support.di;

import com.evtetec.wdpro.support.activityresult.ActivityResultLauncherRegistration;
import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper;
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper;
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportFtueModule_ProvideActivityResultLauncherRegistrationFactory implements Factory<ActivityResultLauncherRegistration> {
  /**
   * Module instance whose method does the actual construction; the static provide method takes it
   * as an explicit argument instead.
   */
  private final SupportFtueModule module;

  private final Provider<LocationSettingsHelper> locationSettingsHelperProvider;

  private final Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider;

  private final Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider;

  public SupportFtueModule_ProvideActivityResultLauncherRegistrationFactory(SupportFtueModule module,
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
    // The providers are resolved left to right, location first, on every call; a provider that
    // throws stops the call before the module is reached.
    return provideActivityResultLauncherRegistration(module, locationSettingsHelperProvider.get(), bluetoothSettingsHelperProvider.get(), notificationsSettingsHelperProvider.get());
  }

  /**
   * Builds a new factory on each call, with the same effect as the public constructor.
   */
  public static SupportFtueModule_ProvideActivityResultLauncherRegistrationFactory create(
      SupportFtueModule module,
      Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider) {
    return new SupportFtueModule_ProvideActivityResultLauncherRegistrationFactory(module, locationSettingsHelperProvider, bluetoothSettingsHelperProvider, notificationsSettingsHelperProvider);
  }

  public static ActivityResultLauncherRegistration provideActivityResultLauncherRegistration(
      SupportFtueModule instance, LocationSettingsHelper locationSettingsHelper,
      BluetoothSettingsHelper bluetoothSettingsHelper,
      NotificationsSettingsHelper notificationsSettingsHelper) {
    // Throws NullPointerException if the module returns null, so neither get nor this method ever
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultLauncherRegistration(locationSettingsHelper, bluetoothSettingsHelper, notificationsSettingsHelper));
  }
}
