/*
 * Dagger factory that builds an ActivityResultLauncherRegistration from location, Bluetooth and
 * notifications settings helpers. The three providers are stored at construction and never change.
 * Each get() call pulls one value from every provider and hands them to newInstance, which calls
 * the registration's constructor directly.
 */
package com.evtetec.wdpro.support.activityresult;

import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper;
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper;
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityResultLauncherRegistration_Factory implements Factory {
   private final Provider<LocationSettingsHelper> locationSettingsHelperProvider;
  private final Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider;
  private final Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider;
  @Override
  public ActivityResultLauncherRegistration get() {
    // Nothing is cached here, so every get() builds a new registration, using whatever each
    // provider returns on that call.
    return newInstance(locationSettingsHelperProvider.get(), bluetoothSettingsHelperProvider.get(), notificationsSettingsHelperProvider.get());
  }

    public ActivityResultLauncherRegistration_Factory(final Provider<LocationSettingsHelper> locationSettingsHelperProvider,
                                                   final Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
                                                   final Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider) {
    this.locationSettingsHelperProvider = locationSettingsHelperProvider;
      this.bluetoothSettingsHelperProvider = bluetoothSettingsHelperProvider;
      this.notificationsSettingsHelperProvider = notificationsSettingsHelperProvider;
  }

  /**
   * Static entry point that does the same as the constructor; no provider is queried until get()
   * runs.
   */
  public static ActivityResultLauncherRegistration_Factory create(final Provider<LocationSettingsHelper> locationSettingsHelperProvider,
          final Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
          final Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider) {
    return new ActivityResultLauncherRegistration_Factory(locationSettingsHelperProvider, bluetoothSettingsHelperProvider, notificationsSettingsHelperProvider);
  }

  /**
   * Builds a registration from helpers the caller already holds, with no provider involved.
   */
  public static ActivityResultLauncherRegistration newInstance(final LocationSettingsHelper locationSettingsHelper, final BluetoothSettingsHelper bluetoothSettingsHelper, final NotificationsSettingsHelper notificationsSettingsHelper) {
    return new ActivityResultLauncherRegistration(locationSettingsHelper, bluetoothSettingsHelper, notificationsSettingsHelper);
  }
}
