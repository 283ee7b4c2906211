package com.evtetec.tdstoo.ui.fragments.productdetail

import androidx.compose.runtime.Composable
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import w0.z_2

class ScrollableDetailsContent(
    private val detail: OcApiProductDetail,
    private val fragment: FlatProductDetailFragment,
) {
    @Composable
    operator fun invoke() {
        // The first three parameters keep their defaults; only the content is passed.
        z_2.a {
            ScrollableDetailsComposable(detail, fragment)()
        }
    }
}
