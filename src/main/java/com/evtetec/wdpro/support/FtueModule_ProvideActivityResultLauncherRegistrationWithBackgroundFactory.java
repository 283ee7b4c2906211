/*
 * Dagger Factory for the ActivityResultLauncherRegistration made by
 * FtueModule.provideActivityResultLauncherRegistrationWithBackground, which takes the same three
 * helpers as the non-background provider. get() goes through provideInstance, which pulls a
 * location, a Bluetooth and a notifications helper from their providers. provideInstance then
 * calls the proxy method, which invokes the module and checks that the result is not null. Each
 * get() repeats the whole chain, and no result is kept between calls.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.support.activityresult.ActivityResultLauncherRegistration;
import com.evtetec.wdpro.support.permissions.BluetoothSettingsHelper;
import com.evtetec.wdpro.support.permissions.LocationSettingsHelper;
import com.evtetec.wdpro.support.permissions.NotificationsSettingsHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtueModule_ProvideActivityResultLauncherRegistrationWithBackgroundFactory implements Factory {
  /**
   * The module instance whose provides method is invoked on each get().
   */
  private final FtueModule module;

  private final Provider<LocationSettingsHelper> locationSettingsHelperProvider;

  private final Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider;

  private final Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider;

  public FtueModule_ProvideActivityResultLauncherRegistrationWithBackgroundFactory(
      FtueModule module,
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

  public static FtueModule_ProvideActivityResultLauncherRegistrationWithBackgroundFactory create(
      FtueModule module, Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider) {
    // Same as calling the constructor; the arguments are stored, not resolved.
    return new FtueModule_ProvideActivityResultLauncherRegistrationWithBackgroundFactory(module, locationSettingsHelperProvider, bluetoothSettingsHelperProvider, notificationsSettingsHelperProvider);
  }

  public static ActivityResultLauncherRegistration provideInstance(FtueModule module,
      Provider<LocationSettingsHelper> locationSettingsHelperProvider,
      Provider<BluetoothSettingsHelper> bluetoothSettingsHelperProvider,
      Provider<NotificationsSettingsHelper> notificationsSettingsHelperProvider) {
    // Each Provider.get() is called once per request, in the order location, Bluetooth,
    // notifications.
    return proxyProvideActivityResultLauncherRegistrationWithBackground(module, locationSettingsHelperProvider.get(), bluetoothSettingsHelperProvider.get(), notificationsSettingsHelperProvider.get());
  }

  public static ActivityResultLauncherRegistration proxyProvideActivityResultLauncherRegistrationWithBackground(
      FtueModule instance, LocationSettingsHelper locationSettingsHelper,
      BluetoothSettingsHelper bluetoothSettingsHelper,
      NotificationsSettingsHelper notificationsSettingsHelper) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideActivityResultLauncherRegistrationWithBackground(locationSettingsHelper, bluetoothSettingsHelper, notificationsSettingsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
