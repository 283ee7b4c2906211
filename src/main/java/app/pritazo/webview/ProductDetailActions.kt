package app.pritazo.webview

/**
 * Single parameter for all product detail WebView navigation and actions.
 */
data class ProductDetailActions(
    val addToBag: (Any?) -> Unit,
    val setLoaderVisibility: (Any?) -> Unit,
    val showError: () -> Unit,
    val openExternalLink: (String) -> Unit,
    val navigateToBag: () -> Unit,
    val goBack: () -> Unit,
    val share: () -> Unit,
)
