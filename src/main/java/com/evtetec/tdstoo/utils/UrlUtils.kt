/*
 * Builds a video URL by replacing the first literal placeholder in the configured template with
 * the given id.
 */
package com.evtetec.tdstoo.utils

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration

class UrlUtils {

    fun buildKalturaVideoUrl(environmentConfiguration: EnvironmentConfiguration, kalturaVideoId: String): String {
        return environmentConfiguration.kalturaVideoUrlTemplate().replaceFirst(KALTURA_VIDEO_ID_PLACEHOLDER, kalturaVideoId)
    }

}
