/*
 * Gives injected callers one place for permission checks, device service checks for location and
 * Bluetooth, and a shared has-location signal. Permission calls forward to the top-level functions
 * in PermissionsManager and the commons helpers, while each location settings check creates a new
 * LocationServiceChecker. The only state is the hasLocation LiveData, which notifyHasLocation sets
 * and getHasLocation exposes read-only.
 */
package com.evtetec.wdpro.support.permissions

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.commons.permissions.ResultLauncher
import com.evtetec.wdpro.dlog.DLog
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task

import javax.inject.Inject
import javax.inject.Singleton

@Mockable
@Singleton
open class PermissionsUtil @Inject constructor() {

    companion object {
        const val HAS_LOCATION_SUFFIX = ".intent.HAS_LOCATION"
    }

    /**
     * Starts with no value, so observers get nothing until notifyHasLocation runs; nothing here
     * sets it back to false.
     */
    private val hasLocation: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Checks the device's high-accuracy location setting through [LocationServiceChecker].
     */
    fun checkOrEnableLocationService(launcher: LocationServiceLauncher, onSuccess: (() -> Unit)? = null) {
        LocationServiceChecker().checkHighAccuracy(launcher, onSuccess)
    }

    /**
     * Same contract as the top-level function: true only if already granted, otherwise a request
     * is started.
     */
    fun checkOrRequestPermission(launcher: ResultLauncher, permissions: Permissions): Boolean =
        com.evtetec.wdpro.support.permissions.checkOrRequestPermission(launcher, permissions)

    @Deprecated("Not supported after 7.12. Use checkOrEnableLocationService(ResultLauncher, onSuccess: () -> Unit) instead")
    fun checkOrEnableLocationService(
        context: Context,
        settingsRequestCode: Int,
        response: DeviceCheckSuccessfulResponse,
        isAlwaysShow: Boolean = false
    ) {
        checkHighAccuracy(context, settingsRequestCode, response, isAlwaysShow)
    }

    @Deprecated("Not supported after 7.12. Please use checkOrRequestPermission(ResultLauncher, Permissions) instead")
    fun checkOrRequestPermission(
        target: Activity,
        requestCode: Int,
        permissionsListener: PermissionsListener?,
        permissions: Permissions
    ): Boolean {
        return com.evtetec.wdpro.support.permissions.checkOrRequestPermission(target, requestCode, permissionsListener, permissions)
    }

    @Deprecated("Not supported after 7.12. Please use checkOrRequestPermission(ResultLauncher, Permissions) instead")
    fun checkOrRequestPermission(
        target: Fragment,
        requestCode: Int,
        permissionsListener: PermissionsListener?,
        permissions: Permissions
    ): Boolean {
        return com.evtetec.wdpro.support.permissions.checkOrRequestPermission(target, requestCode, permissionsListener, permissions)
    }

    /**
     * The fragment must also implement BluetoothServiceLauncher or the cast throws; true means
     * Bluetooth is already on, false means the system enable prompt was launched and the answer
     * comes through that launcher.
     */
    fun checkOrEnableBluetoothService(fragment: Fragment, requestCode: Int): Boolean {
        return if (isBluetoothServiceEnabled()) {
            true
        } else {
            enableBluetooth(fragment as BluetoothServiceLauncher)
            false
        }
    }

    @SuppressLint("MissingPermission")
    fun enableBluetooth(launcher: BluetoothServiceLauncher) {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        launcher.bluetoothServiceLauncher.launch(enableBtIntent)
    }

    /**
     * Returns the task so the caller can attach its own listeners instead of passing a launcher.
     */
    fun fetchCheckLocationServiceTask(context: Context): Task<LocationSettingsResponse> {
        return LocationServiceChecker().checkHighAccuracy(context)
    }

    fun getHasLocation(): LiveData<Boolean> = hasLocation

    @SuppressLint("MissingPermission")
    fun isBluetoothServiceEnabled(): Boolean {
        // A null default adapter means the device has no Bluetooth, which is logged and reported
        // as disabled.
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

        return when (bluetoothAdapter) {
            null -> {
                DLog.w("Device does not support Bluetooth!")
                false
            }
            else -> {
                bluetoothAdapter.isEnabled
            }
        }
    }

    fun isLocationServiceEnabled(context: Context): Boolean {
        val manager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts, so a device with just network location reports false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isPermissionGranted(context: Context, permissions: Permissions): Boolean = com.evtetec.wdpro.commons.permissions.isPermissionGranted(context, permissions)

    fun notifyHasLocation() {
        // Setting value directly means this must run on the main thread; repeated calls keep the
        // value true.
        hasLocation.value = true
    }
}
