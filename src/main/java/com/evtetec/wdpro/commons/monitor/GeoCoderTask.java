/*
 * Reverse-geocodes the device's last known location to a country code and saves it in shared
 * preferences. execute checks the location permission before starting a task, doInBackground does
 * the lookup, and getSavedGeocoderCountryCode reads back the stored value, which is empty when
 * none was found. A static flag records whether any task has found an address.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.evtetec.wdpro.commons.CoroutineTask;
import com.evtetec.wdpro.commons.permissions.Permissions;
import com.evtetec.wdpro.commons.permissions.PermissionsHelper;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlog.DLog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class GeoCoderTask extends CoroutineTask {
    private static final String GEOCODER_COUNTRY_CODE = "geolocation_country_code";
    /**
     * Static, so it is shared by all tasks in the process, and the shown code only ever sets it to
     * true.
     */
    private static boolean hasBeenExecuted;
    private final Context appContext;
    private final LocationMonitor locationMonitor;

    private GeoCoderTask(Context context, LocationMonitor locationMonitor) {
        this.appContext = context;
        this.locationMonitor = locationMonitor;
    }

    public static void execute(Context context, LocationMonitor locationMonitor) {
        // Without the location permission no task runs and the saved code is left as it was.
        if (PermissionsHelper.isPermissionGranted(context, Permissions.LOCATION)) {
            new GeoCoderTask(context, locationMonitor).execute();
        }
    }

    public static String getSavedGeocoderCountryCode(Context context) {
        // Returns an empty string when nothing has been saved or the last lookup found no address.
        return SharedPreferenceUtility.getString(context, GEOCODER_COUNTRY_CODE, "");
    }

    public static boolean isHasBeenExecuted() {
        return hasBeenExecuted;
    }

    private static void setHasBeenExecuted(boolean z) {
        GeoCoderTask.hasBeenExecuted = z;
    }

    @Override // com.evtetec.wdpro.commons.CoroutineTask
    protected Void doInBackground(Object[] objects) {
        String str = "";
        Context context = this.appContext;
        if (context == null) {
            DLog.e(1, new IllegalStateException("appContext is null"), "GeoCoderTask.doInBackground: appContext is null", new Object[0]);
            return null;
        }
        // Cleared before the lookup, so a skipped or failed lookup leaves an empty value instead
        // of a code from an earlier run.
        SharedPreferenceUtility.putString(context, GEOCODER_COUNTRY_CODE, "");
        Location lastKnownLocation = this.locationMonitor.getLastKnownLocation(true);
        Geocoder geocoder = new Geocoder(this.appContext, Locale.US);
        if (lastKnownLocation != null) {
            try {
                // getFromLocation blocks while it asks the geocoding service, asks for at most one
                // address and may throw IOException when the service is unreachable.
                List<Address> fromLocation = geocoder.getFromLocation(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), 1);
                if (fromLocation != null && !fromLocation.isEmpty()) {
                    str = fromLocation.get(0).getCountryCode();
                    setHasBeenExecuted(true);
                }
                SharedPreferenceUtility.putString(this.appContext, GEOCODER_COUNTRY_CODE, str);
            } catch (IOException | NullPointerException e) {
                DLog.e(1, e, "GeoCoderTask.doInBackground: missing geolocation trying get country code", new Object[0]);
            }
        } else {
            DLog.d("GeoCoderTask.doInBackground: geolocation disabled trying get country code: geocoder: %s", geocoder);
        }
        return null;
    }
}
