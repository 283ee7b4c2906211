package com.evtetec.tdstoo.network.interceptors

import com.evtetec.tdstoo.network.OkHttpClientParameters

/**
 * Reuses this header logic but caches and fetches JWTs under FACADE_ORDER_SEARCH.
 */
class DRTFacadeInterceptor(params: OkHttpClientParameters) : DRTCommonInterceptor(params) {
    override fun getTarget(): String {
        return FACADE_ORDER_SEARCH
    }
}
