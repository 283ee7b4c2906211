/*
 * Builds an ActivityResultLauncherRegistration for Dagger through the module's WithBackground
 * method, using the same three settings helpers as the plain registration. The factory stores a
 * SupportFtueModule and providers for the location, Bluetooth and notification helpers. Each get
 * resolves them and passes them to the static provide method, which calls the module and rejects a
 * null result. No result is kept between calls.
 */
package com.evtetec.wdpro.support.di;

import com.evtetec.wdpro.support.activityresult.ActivityResultLauncherRegistration;
import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper;
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper;
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportFtueModule_ProvideActivityResultLauncherRegistrationWithBackgroundFactory implements Factory<ActivityResultLauncherRegistration> {
  /**
   * Module instance that performs the construction; the static provide method accepts it
   * explicitly so it can be used without a factory.
   */
  private final SupportFtueModule module;

  private final Provider<LocationSettingsHelper> locationSettingsHelperProvider;

  private final Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider;

  private final Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider;

  public SupportFtueModule_ProvideActivityResultLauncherRegistrationWithBackgroundFactory(
      SupportFtueModule module, Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider) {
    this.module = module;
    this.locationSettingsHelperProvider = locationSettingsHelperProvider;
    this.bluetoothSettingsHelperProvider = bluetoothSettingsHelperProvider;
    this.notificationsSettingsHelperProvider = notificationsSettingsHelperProvider;
  }

  @Override
  public ActivityResultLauncherRegistration get() {
    // Arguments are evaluated left to right, so the location provider is asked first; this happens
    // on every get, and an exception from any provider aborts before the module runs.
    return provideActivityResultLauncherRegistrationWithBackground(module, locationSettingsHelperProvider.get(), bluetoothSettingsHelperProvider.get(), notificationsSettingsHelperProvider.get());
  }

  /**
   * Builds a new factory per call, with the same effect as the public constructor.
   */
  public static SupportFtueModule_ProvideActivityResultLauncherRegistrationWithBackgroundFactory create(
      SupportFtueModule module,
      Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider) {
    return new SupportFtueModule_ProvideActivityResultLauncherRegistrationWithBackgroundFactory(module, locationSettingsHelperProvider, bluetoothSettingsHelperProvider, notificationsSettingsHelperProvider);
  }

  public static ActivityResultLauncherRegistration provideActivityResultLauncherRegistrationWithBackground(
      SupportFtueModule instance, LocationSettingsHelper locationSettingsHelper,
      BluetoothSettingsHelper bluetoothSettingsHelper,
      NotificationsSettingsHelper notificationsSettingsHelper) {
    // Throws NullPointerException if the module's WithBackground method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultLauncherRegistrationWithBackground(locationSettingsHelper, bluetoothSettingsHelper, notificationsSettingsHelper));
  }
}
