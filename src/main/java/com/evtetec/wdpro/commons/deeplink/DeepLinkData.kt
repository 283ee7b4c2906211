package com.evtetec.wdpro.commons.deeplink

import android.net.Uri
import android.os.Bundle

/**
 * A container for the parameters that will be used
 * for deep link navigation
 */
data class DeepLinkData(
    val uri: Uri,
    val bundle: Bundle?
)
