package com.evtetec.tdstoo.managers.deeplinking.mapper

import android.net.Uri
import app.extensions.getCmpParameter
import app.functional.CategoryMapper
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

internal class DeepLinkMapper: CategoryMapper<Uri, DeepLinkDetails> {

    override fun apply(deepLink: Uri): DeepLinkDetails =
        DeepLinkDetails(
            destinationHost = deepLink.host,
            parameter = getDecodedParameter(deepLink.lastPathSegment),
            isParameterized = !deepLink.lastPathSegment.isNullOrEmpty(),
            campaign = deepLink.getCmpParameter(),
            queryParams = deepLink.queryParamsMap()
        )

    /**
     * A null segment becomes "", so parameter is never null here. The segment is already decoded
     * by Uri, so it is returned as is.
     */
    private fun getDecodedParameter(param: String?): String =
        param ?: ""

    /**
     * A key given without a value maps to "". getQueryParameter returns only the first value, so
     * repeated keys keep their first occurrence.
     */
    private fun Uri.queryParamsMap() = queryParameterNames
        .associateWithTo(mutableMapOf()) { key -> this.getQueryParameter(key) ?: "" }
}
