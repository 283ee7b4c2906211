package com.evtetec.tdstoo.network.interceptors

/**
 * Private to this file, so only code in this file can read it.
 */
private const val HAS_UNCONSENTED_CARDS =
    "hasUnconsentedCards"
