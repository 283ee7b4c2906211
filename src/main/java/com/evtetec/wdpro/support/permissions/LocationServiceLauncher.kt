/*
 * A result launcher that carries the IntentSenderRequest launcher LocationServiceChecker uses to
 * show the location-settings resolution.
 */
package com.evtetec.wdpro.support.permissions

import com.evtetec.wdpro.commons.permissions.ResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

interface LocationServiceLauncher : ResultLauncher{
    val locationServiceLauncher: ActivityResultLauncher<IntentSenderRequest>
}
