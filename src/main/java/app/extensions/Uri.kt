/*
 * Helpers that read the CMP query value and map a Uri into AppLinkDetails.
 */
package app.extensions

import android.net.Uri
import com.evtetec.tdstoo.managers.applinking.mapper.AppLinkDetails
import java.util.Locale

/**
 * Only "CMP" and "cmp" match; mixed case such as "Cmp" gives null.
 */
fun Uri.getCmpParameter(): String? = getQueryParameter("CMP") ?: getQueryParameter("CMP".lowercase(Locale.getDefault()))

/**
 * Authority and path are joined with no separator. pathSegments is copied into a new ArrayList.
 */
fun Uri.toAppLinkDetails(isAppLink: Boolean) = AppLinkDetails(
    isAppLink, this.toString(),
    this.authority + this.path, this.host, ArrayList(this.pathSegments)
)
