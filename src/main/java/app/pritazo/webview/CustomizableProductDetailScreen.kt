/*
 * Compose screen that shows a product page in a WebView, chosen by the state of a platform load,
 * with a native toolbar in the same Box. The loading and error states only drive the loader and
 * error callbacks in actions. The success state picks a top padding, converts it to pixels and
 * builds the WebView through PritaZoWebViewFactory. The toolbar forwards its share, back and
 * bag-animation events to actions.
 */
package app.pritazo.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.ui.wedgits.toolbar.ProductDetailsToolbar
import androidx.compose.foundation.layout.safeDrawingPadding
import app.checkout2.GetBasketItemCount
import app.checkout.state.DataState
import app.ui.interaction.DeviceUtils2
import app.pritazo.Gateway

@Composable
fun CustomizableProductDetailScreen(
    pritaZoPlatformState: State<DataState<*>>,
    getBasketItemsCount: GetBasketItemCount,
    disneyBaseUrl: String,
    embeddedSKU: String,
    actions: ProductDetailActions,
    modifier: Modifier = Modifier
) {
    val isTablet = DeviceUtils2.isTablet()
    Scaffold(modifier = modifier.fillMaxSize()) { paddingValues ->
        Box(
            modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .safeDrawingPadding()
        ) {
            // Content area: loading or WebView/error (full screen, run before toolbar so it draws underneath)
            when (pritaZoPlatformState.value) {
                is DataState.Loading -> {
                    // This call sits directly in composition, so it runs on every recomposition
                    // while loading, not just once.
                    actions.setLoaderVisibility(true)
                }

                is DataState.Success -> {
                    actions.setLoaderVisibility(false)
                    // The cast throws ClassCastException if the success data is not a Gateway.
                    val gateway = (pritaZoPlatformState.value as DataState.Success<*>).data as Gateway
                    val isZazzleGateway = gateway is Gateway.ZazzleGateway
                    val density = LocalDensity.current
                    // Padding depends on both the gateway subtype and the device class, which
                    // gives four possible dimensions.
                    val topPaddingDp = if (isZazzleGateway) {
                        if (isTablet) AppTheme.dimensions.large38 else AppTheme.dimensions.medium28
                    } else {
                        if (isTablet) AppTheme.dimensions.large42 else AppTheme.dimensions.large32
                    }
                    // roundToPx converts dp to whole pixels for the current density; for example,
                    // a 32 dp value at density 2.625 gives 84 px.
                    val webContentTopPaddingPx = with(density) { topPaddingDp.roundToPx() }
                    // The factory runs once each time this AndroidView enters composition, so
                    // later changes to the gateway or padding do not rebuild an existing WebView.
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { context ->
                            PritaZoWebViewFactory.create(
                                context,
                                gateway,
                                disneyBaseUrl,
                                embeddedSKU,
                                webContentTopPaddingPx,
                                isZazzleGateway,
                                actions.addToBag,
                                actions.setLoaderVisibility,
                                actions.showError,
                                actions.openExternalLink
                            )
                        }
                    )
                }

                is DataState.Error -> {
                    actions.setLoaderVisibility(false)
                    // Because the key is Unit, showError fires once while the error branch stays
                    // in composition, not on each recomposition.
                    LaunchedEffect(Unit) {
                        actions.showError()
                    }
                }

                else -> {}
            }
            // Toolbar drawn after so it stays on top of the WebView
            AndroidView(
                factory = { context ->
                    ProductDetailsToolbar(context, null).apply {
                        setListener(object : ProductDetailsToolbar.ProductDetailsListener {
                            override fun onShareClicked() {
                                actions.share()
                            }

                            override fun onBackClicked() {
                                actions.goBack()
                            }

                            override fun onBagAnimationEnd() {
                                actions.navigateToBag()
                            }
                        })
                        // The basket count is read only when the toolbar is created; this
                        // AndroidView has no update block, so later count changes are not applied
                        // here.
                        updateBagWithAnimation(getBasketItemsCount.basketItemCount)
                    }
                }
            )
        }
    }
}
