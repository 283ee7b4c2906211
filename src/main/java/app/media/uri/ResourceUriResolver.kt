package app.media.uri

import android.content.ContentResolver
import android.net.Uri
import app.media.options.ContextProvider

/**
 * Class is responsible for validating uri to drawable resources and converting them to actual
 * uri.
 */
internal class ResourceUriResolver : UriResolver<Uri, Uri> {
    override fun resolve(uri: Uri, contextProvider: ContextProvider): Uri? {
        return resolveResourceUri(uri, contextProvider)
    }

    /**
     * Given a android resource [uri], we must get the actual package uri "android.resource://..."
     * from the resource name
     */
    private fun resolveResourceUri(uri: Uri, contextProvider: ContextProvider): Uri? {
        if (!uri.isAndroidResourceUri()) return null

        val packageName = uri.authority.orEmpty()
        // Throws if no installed package matches the authority.
        val res = contextProvider.getContext().packageManager.getResourcesForApplication(packageName)
        val resourceId = res.getIdentifier(
            uri.pathSegments[1],
            uri.pathSegments[0],
            packageName,
        )
        // getIdentifier returns 0 for an unknown name, which throws here instead of returning
        // null.
        if (resourceId == 0) error("Invalid android.resource URI: $uri")
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resourceId")
    }

    /** Whether this uri is an android.resource uri with a package, a type and a name. */
    private fun Uri.isAndroidResourceUri(): Boolean {
        return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !authority.isNullOrBlank() &&
            pathSegments.size == 2
    }
}
