package analytics3

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

/**
 * [ErrorResponse] sent when the app icon has been changed.
 *
 * @param sectionTitle: Title of the current section page being viewed
 * @param iconName: Name of the icon being applied
 */
class IconChangedEvent(private val sectionTitle: String, private val iconName: String) : ErrorResponse {
    /**
     * This and the content type are fixed strings, independent of the constructor values.
     */
    override fun getErrorBody(): Optional<String?> = Optional.of("account:customappicon")

    /**
     * The page variant joins both fields as "sectionTitle:iconName"; a colon inside either value
     * is kept as is.
     */
    override fun getHeaders(): Map<String, String> = mutableMapOf(
        Pair("page.variant", "$sectionTitle:$iconName"),
        Pair("link.category", "Account"),
    )

    override fun getBody(): String = "IconChanged"

    override fun getContentType(): Optional<String?> = Optional.of("sectionPage")
}
