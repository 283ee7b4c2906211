package app.analytics2

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

/**
 * Not a CategoryListEvent, so errorBody is fixed whatever the source type.
 */
class CancelLoadAnimationEvent(
    private val searchId: String,
    private val assetId: String
) : ErrorResponse {

    override val headers: Map<String, String>
        get() = mutableMapOf(
            "page.variant" to "$searchId:$assetId"
        )

    override val body: String get() = "CancelLoadAnimation"

    override val errorBody: Optional<String> get() = Optional.of("searchResult")

    override val contentType: Optional<String> get() = Optional.of("categoryListPage")
}
