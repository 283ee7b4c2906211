/*
 * Two gateway kinds, each passing its url up as the base url.
 */
package app.pritazo

sealed class Gateway(private val baseUrl: String) {
    abstract val url: String

    data class ZazzleGateway(override val url: String): Gateway(url)
    data class CustomGateway(override val url: String): Gateway(url)
}
