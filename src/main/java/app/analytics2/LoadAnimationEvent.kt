/*
 * Describes the load-animation event, whose headers and error body match CancelLoadAnimationEvent;
 * only the body string differs.
 */
package app.analytics2

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

class LoadAnimationEvent(
    private val searchId: String,
    private val assetId: String
) : ErrorResponse {

    /**
     * page.variant joins the ids with a colon, so "s1" and "a9" give "s1:a9".
     */
    override fun getHeaders(): Map<String, String>
        = mutableMapOf(
            "page.variant" to "$searchId:$assetId"
        )

    override fun getBody(): String= "LoadAnimation"

    override fun getErrorBody(): Optional<String> = Optional.of("searchResult")

    override fun getContentType(): Optional<String> = Optional.of("categoryListPage")
}
