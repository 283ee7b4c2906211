package app.filekey

import android.content.ContentResolver
import android.net.Uri
import request.ContextProvider
import util.UriUtils

/**
 * Builds keys for a URI; android.resource URIs also get the configuration key.
 *
 * @see [UriUtils.configurationKey]
 */
class UriCacheKeyFactory : CacheKeyFactory {
    /**
     * Any source that is not a Uri throws ClassCastException here.
     */
    override fun buildKey(source: Any, contextProvider: ContextProvider): String =
        buildKey(source as Uri, contextProvider)

    /**
     * Resource URIs append the configuration key, so the same URI under different configurations
     * gives different keys.
     */
    fun buildKey(uri: Uri, contextProvider: ContextProvider): String =
        if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            uri.toString() + "-" +
                UriUtils.configurationKey(contextProvider.context.resources.configuration)
        } else {
            uri.toString()
        }
}
