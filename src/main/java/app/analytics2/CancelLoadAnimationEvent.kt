/*
 * Describes the cancel-load-animation analytics event through the four ErrorResponse overrides,
 * and differs from LoadAnimationEvent only in its body string.
 */
package app.analytics2

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class CancelLoadAnimationEvent(
    private val searchId: String,
    private val assetId: String
) : ErrorResponse {

    /**
     * The single header joins the two ids with a colon, so searchId "s1" and assetId "a9" give
     * "s1:a9".
     */
    override fun getHeaders(): Map<String, String>
        = mutableMapOf(
            "page.variant" to "$searchId:$assetId"
        )

    override fun getBody(): String= "CancelLoadAnimation"

    override fun getErrorBody(): Optional<String> = Optional.of("searchResult")

    override fun getContentType(): Optional<String> = Optional.of("categoryListPage")
}
