package com.evtetec.tdstoo.ui.fragments.productdetail

import androidx.compose.runtime.Composable
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import androidx.compose.material3.MaterialTheme

class ScrollableDetailsContent(
    private val detail: OcApiProductDetail,
    private val fragment: FlatProductDetailFragment,
) {
    @Composable
    operator fun invoke() {
        // The first three parameters keep their defaults; only the content is passed.
        MaterialTheme {
            ScrollableDetailsComposable(detail, fragment)()
        }
    }
}
