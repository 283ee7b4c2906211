package app.analytics2

import app.analytics.event.ErrorResponse
import com.google.common.base.Optional

/**
 * Not a CategoryListEvent, so errorBody is fixed whatever the source type.
 */
class LoadAnimationEvent(
    private val searchId: String,
    private val assetId: String
) : ErrorResponse {

    /**
     * Joined as "searchId:assetId", e.g. "s1:a9". A colon inside either id makes the pair
     * ambiguous.
     */
    override val headers: Map<String, String>
        get() = mutableMapOf(
            "page.variant" to "$searchId:$assetId"
        )

    override val body: String get() = "LoadAnimation"

    override val errorBody: Optional<String> get() = Optional.of("searchResult")

    override val contentType: Optional<String> get() = Optional.of("categoryListPage")
}
