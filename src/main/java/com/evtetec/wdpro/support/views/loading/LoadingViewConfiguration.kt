/*
 * Holds a loading view's settings: nullable icon, color and text strings, a timeout defaulting to
 * 5, and a retry flag.
 */
package com.evtetec.wdpro.support.views.loading

/**
 * Only withRetry is mutable; changing it changes equals and hashCode.
 */
data class LoadingViewConfiguration(
    val timeout: Int = DEFAULT_TIMEOUT,
    val errorIcon: String?,
    val contentColor: String?,
    val gradientColor1: String?,
    val gradientColor2: String?,
    val loadingText: String?,
    val loadingIcon: String?,
    val errorText: String?,
    val retryText: String?,
    var withRetry: Boolean = true
) {
    companion object {
        private const val DEFAULT_TIMEOUT = 5
    }
}
