/*
 * Builds, once at construction, a view model for each homepage module that should be shown, plus
 * two key strings for analytics. The init block runs buildModules. It walks the list in order and
 * filters each entry through shouldShowModule. For each shown entry it builds tiles via
 * createTileModels, flags the first non-promotion module and appends keys via appendModuleKeys.
 * moduleKeyBuilder collects comma-separated module keys with asset ids, while assetKeyBuilder
 * collects only index and layout prefixes. toAnalyticsMap and withAssetId read these builders
 * after init.
 */
package app.resources

import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.network.models.ocapimodels.Homepage
import com.evtetec.tdstoo.network.models.ocapimodels.ModuleJSON
import com.evtetec.tdstoo.ui.models.ContentViewModel
import com.evtetec.tdstoo.ui.models.HomepageViewModel
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel
import com.evtetec.tdstoo.ui.models.ProductViewModel
import com.evtetec.tdstoo.utils.StringUtil

/**
 * This class interacts with a collection of Homepages so that they can be tracked by analytics.
 */
class HomepageTracker(homepageList: List<Homepage>) {
    /**
     * Input order is kept, so key order and the first-module choice follow the list order.
     */
    private val moduleKeys: List<Homepage> = homepageList

    /**
     * Exposed as a read-only List, but backed by an ArrayList so buildModules can cast and add to
     * it; it is filled only during init.
     */
    val viewModels: List<HomepageViewModel> = ArrayList()

    /**
     * Receives one key per shown module that is tracked, through appendModuleKeys.
     */
    private val moduleKeyBuilder = StringBuilder()
    /**
     * Gets an "index:layoutKey:" prefix per tracked module, with no comma between modules.
     */
    private val assetKeyBuilder = StringBuilder()

    init {
        buildModules()
    }

    /**
     * A null homepage writes nothing to either builder.
     */
    private fun appendModuleKeys(homepage: Homepage?, keyString: StringBuilder) {
        if(homepage == null) {return}

        val layoutType = homepage.layoutType

        // Layout type 16 is not tracked
        if(layoutType == ModuleJSON.BLUE_BANNER) {
            return
        }

        // Before trimming, index 2 with layout key K and assets a, b gives "2:K:a|b|". Asset ids
        // go only to keyString, never to assetKeyBuilder. A comma parts it from the module before.
        if (keyString.isNotEmpty()) keyString.append(",")
        keyString.append(homepage.index)
        keyString.append(":")

        assetKeyBuilder.append(homepage.index).append(":")

        val contentType = homepage.getContentType()

        // A square carousel of products gets the fixed key "Prod:Prod" instead of a layout key and
        // asset ids, and skips the trimming step below.
        if(layoutType == ModuleJSON.SQUARE_CAROUSEL && contentType == "product") {
            keyString.append("Prod:Prod")
            assetKeyBuilder.append("Prod:Prod")
        } else {
            keyString.append(ModuleJSON.getLayoutKeyByValue(layoutType))
            keyString.append(":")

            assetKeyBuilder.append(ModuleJSON.getLayoutKeyByValue(layoutType)).append(":")
            val tileAssets = homepage.tileAssets

            // Assets with an empty id are skipped, so a module with no usable ids ends as "2:K:"
            // before trimming.
            tileAssets?.forEach { asset ->
                if (asset.assetId.isNotEmpty()) {
                        keyString.append(asset.assetId)
                        keyString.append("|")
                }
            }


            StringUtil.removeLastChar(keyString, ":", "|")
        }
    }

    /**
     * Product content gives one ProductViewModel per product, and "content" gives one
     * ContentViewModel per tile asset. Any other type, or a null homepage, gives an empty list.
     */
    private fun createTileModels(homepage: Homepage?) : MutableList<ModuleItemViewModel> {
        val tileModels = mutableListOf<ModuleItemViewModel>()

        if(homepage?.getContentType() == "product") {
            homepage.products.forEach{ product -> tileModels.add(ProductViewModel(product)) }
        } else if(homepage?.getContentType() == "content") {
            val tileAssets = homepage.tileAssets
            // The module's aspect ratio for the current device wins; if it is missing or empty,
            // each asset falls back to its own ratio.
            val aspectRatio = homepage.moduleJSON?.getAspectRatio(DeviceUtils2.currentDevice()) ?: ""

            tileAssets?.forEach { asset ->
                tileModels.add(ContentViewModel(asset, homepage.layoutType, if(aspectRatio.isEmpty()) asset.aspectRatio else aspectRatio))
            }
        }

        return tileModels
    }

    /**
     * An "undefined" content type hides the module. Otherwise it is shown when there is no
     * moduleJSON, or when the layout type is not UNDEFINED. A null homepage therefore counts as
     * shown.
     */
    private fun shouldShowModule(homepage: Homepage?) : Boolean {
        return if(homepage?.getContentType() == "undefined") {
            false
        } else {
            homepage?.moduleJSON == null || homepage?.moduleJSON?.getLayoutType() != ModuleJSON.UNDEFINED
        }
    }

    private fun buildModules() {
        var firstModuleFound = false

        moduleKeys.forEach { homepage ->
            var showModule = shouldShowModule(homepage)

            if(showModule) {
                val viewModel = HomepageViewModel(homepage, createTileModels(homepage))

                // Only the first shown module with isPromotion exactly false is flagged;
                // promotions, a null flag and null homepages are passed over.
                if (!firstModuleFound && homepage?.isPromotion == false) {
                    firstModuleFound = true
                    homepage.isFirstModule = true
                }

                (viewModels as ArrayList).add(viewModel)
                // Runs only for shown modules; a BLUE_BANNER module still gets a view model but
                // adds no key.
                appendModuleKeys(homepage, moduleKeyBuilder)
            }
        }
    }

    /**
     * Trims moduleKeyBuilder in place, so the change stays for any later call.
     */
    fun toAnalyticsMap(): HashMap<String, String> {
        StringUtil.removeLastChar(moduleKeyBuilder)
        return hashMapOf("s.list1" to moduleKeyBuilder.toString())
    }

    /**
     * Builds the same "s.list1" entry from the asset prefixes rather than the full module keys,
     * with the given id at the end.
     */
    fun withAssetId(assetId: String) : HashMap<String, String> {
        val assetKeys = StringBuilder(assetKeyBuilder)
        StringUtil.removeLastChar(assetKeys)
        // Works on a copy, so each call starts from the module keys alone.
        assetKeys.append(assetId)
        return hashMapOf("s.list1" to assetKeys.toString())
    }
}
