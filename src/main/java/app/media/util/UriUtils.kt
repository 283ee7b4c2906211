package app.media.util

import android.net.Uri

object UriUtils {

    /** Whether the uri points to the network: an http or https scheme. */
    fun isNetworkUri(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }

    /** The last path segment of the uri, or null when its path is empty. */
    fun getFileName(uri: Uri?): String? = uri?.lastPathSegment?.takeIf { it.isNotEmpty() }
}
