/*
 * Turns a link string into a gateway, or null. Protocol-relative links get https; the parsed host
 * then picks a builder: two domains keep the URL and gain fragment parameters, the third has its
 * query rewritten and is refused when its path ends in products.
 */
package app.pritazo

import android.net.Uri
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import javax.inject.Inject

class DeepLinkResolver @Inject constructor(private val environment: EnvironmentConfiguration) {

    private fun buildGatewayUrl(uri: Uri): String {
        val meo = environment.getBaseUrl()
        // Fourteen characters picked at random from the sixteen listed, new on each call.
        val mei = (1..14).map { "abcdef0123456789".random() }.joinToString("")

        // The fixed parameters are appended to any existing fragment, joined by & only when one
        // exists, so an empty fragment gives no leading &.
        val jsfragment = uri.fragment.orEmpty().let {
            "$it${if (it.isNotEmpty()) "&" else ""}a2c=postMessage&meo=$meo&mei=$mei"
        }

        return StringBuilder().also {
            it.append(uri.scheme)
            it.append("://")
            it.append(uri.authority)
            it.append(uri.encodedPath.orEmpty())
            // A query is added only when non-empty, so no bare ? appears.
            if (!uri.encodedQuery.isNullOrEmpty()) {
                it.append("?")
                it.append(uri.encodedQuery)
            }
            it.append("#")
            it.append(jsfragment)
        }.toString()
    }

    private fun buildZazzleUrl(uri: Uri): String {
        if (uri.path?.endsWith("products") == true) {
            throw IllegalArgumentException()
        }

        // Each parameter name keeps a single value; forceDt keeps a value already given, else z4,
        // while pburl is always replaced; keys and values are re-encoded.
        val querys = uri
            .queryParameterNames
            .map { Pair(it, uri.getQueryParameter(it)) }
            .toMap()
            .toMutableMap()
            .apply {
                put("forceDt", get("forceDt") ?: "z4")
                put("pburl", "${environment.getBaseUrl()}/NativeApp-ZazzleAddToBag?sfcc=1")
            }.entries.joinToString("&") { "${Uri.encode(it.key)}=${Uri.encode(it.value.orEmpty())}" }

        return StringBuilder().also {
            it.append(uri.scheme)
            it.append("://")
            it.append(uri.authority)
            it.append(uri.encodedPath.orEmpty())
            it.append("?")
            it.append(querys)
        }.toString()
    }

    /**
     * Matches the domain itself or any subdomain; the leading dot stops a host such as
     * xg3d-app.com from matching g3d-app.com.
     */
    private fun isHostInDomain(host: String?, domain: String): Boolean {
        return host != null &&
            (host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true))
    }

    fun resolve(uri: String?): Gateway? {
        if (uri.isNullOrBlank()) {
            return null
        }

        val requestUri = uri.takeIf { !it.startsWith("//") } ?: "https:$uri"

        val parsedUri = kotlin.runCatching { Uri.parse(requestUri) }.getOrNull()
        return when {
            parsedUri == null -> null
            isHostInDomain(parsedUri.host, "g3d-app.com") -> Gateway.CustomGateway(buildGatewayUrl(parsedUri))
            isHostInDomain(parsedUri.host, "custom-gateway.net") -> Gateway.CustomGateway(buildGatewayUrl(parsedUri))
            isHostInDomain(parsedUri.host, "zazzle.com") -> {
                try {
                    Gateway.ZazzleGateway(buildZazzleUrl(parsedUri))
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            else -> null
        }
    }
}
