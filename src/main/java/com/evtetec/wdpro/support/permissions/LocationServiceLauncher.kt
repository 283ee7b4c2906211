package com.evtetec.wdpro.support.permissions

import com.evtetec.wdpro.commons.permissions.ResultLauncher
import result.CaptureError

interface LocationServiceLauncher : ResultLauncher{
    /**
     * LocationServiceChecker uses this to launch the resolution when the location settings check
     * fails.
     */
    val locationServiceLauncher: CaptureError
}
