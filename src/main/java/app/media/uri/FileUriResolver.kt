package app.media.uri

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import app.media.options.ContextProvider
import app.media.util.UriUtils

internal class FileUriResolver : UriResolver<Uri, File> {
  override fun resolve(uri: Uri, contextProvider: ContextProvider): File? {
    return uri.toFile(contextProvider)
  }

  /** Associates a [File] to this [Uri]. */
  private fun Uri.toFile(contextProvider: ContextProvider): File? {
    if (!isLocalFile()) return null

    // isLocalFile only passes a file scheme or no scheme, so the else branch is the schemeless
    // case.
    return if (this.scheme == ContentResolver.SCHEME_FILE) {
      path?.let { File(it) }
    } else {
      // Without a scheme the whole uri string is taken as the path.
      File(toString())
    }
  }

  /**
   * Validate that this [Uri] is a local file location.
   *
   * A valid local file has no scheme or the file scheme, an absolute path and a file name.
   */
  private fun Uri.isLocalFile(): Boolean {
    // Network uris are rejected first, so only uris that pass this check are tested for scheme,
    // absolute path and file name.
    if (UriUtils.isNetworkUri(this)) return false

    return when {
      (this.scheme == null || this.scheme == ContentResolver.SCHEME_FILE) &&
        this.path.orEmpty().startsWith(
          '/',
        ) && UriUtils.getFileName(this) != null -> true

      else -> false
    }
  }
}
