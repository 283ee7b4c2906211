// Stand-in for Google Play services' com.google.android.gms.common.api.Status: a status code and,
// when the user can fix the problem, the PendingIntent that opens the fix.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;

    private final int statusCode;
    private final PendingIntent resolution;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }
}
