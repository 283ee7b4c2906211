/*
 * Picks a GIF animation for a search from remotely configured search entries. A config is matched
 * by search term or, if there is no term, by category. It is then checked against the current
 * device class. One of its assets is resolved to a path and returned with its position and search
 * ID.
 */
package search

import app.content.AssetPathResolver
import app.content.ImageFormat
import app.ui.interaction.DeviceUtils2
import com.evtetec.tdstoo.domain.model.SearchAnimationAssetConfig
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfiguration
import com.evtetec.tdstoo.network.models.AnimationAssetConfig
import com.evtetec.tdstoo.network.models.SearchConfig
import javax.inject.Inject

class SearchAnimationProvider @Inject constructor(
  private val getAssetPath: AssetPathResolver,
  private val remoteConfiguration: RemoteConfiguration,
) {

  private fun resolveAssetUrl(animationAssetConfig: AnimationAssetConfig): String? {
    return getAssetPath.resolveAssetPath(animationAssetConfig.assetId, ImageFormat.GIF)
  }

  private fun findSearchConfig(searchedTerm: String, categoryId: String ): SearchConfig? {
    val searchesConfig = remoteConfiguration.searchesConfig()

    // A non-empty term takes priority, so the category is never consulted once a term is given,
    // even if no term matches. Only the input is trimmed, and case is ignored, so " Sale " matches
    // a configured "sale". The first matching config in list order wins.
    if (searchedTerm.isNotEmpty()){
      return searchesConfig?.firstOrNull { searchConfig ->
        searchConfig.terms?.any {
          it.equals(searchedTerm.trim(), ignoreCase = true)
        } ?: false
      }
    } else if (categoryId.isNotEmpty()){
      return searchesConfig?.firstOrNull { searchConfig ->
        searchConfig.categories?.any {
          it.equals(categoryId.trim(), ignoreCase = true)
        } ?: false
      }
    }

    // Reached only when both the term and the category are empty.
    return null
  }


  private fun isAvailableForDevice(searchConfig: SearchConfig): Boolean {
    // A config's platforms list must contain the literal "tablet" or "phone". A config with no
    // platforms list counts as unavailable.
    val currentPlatform = if (DeviceUtils2.isTablet()) "tablet" else "phone"
    return searchConfig.platforms?.contains(currentPlatform) ?: false
  }

  /**
   * categoryId defaults to empty, so callers that pass only a term get term matching alone.
   */
  fun getSearchAnimationAsset(searchedTerm: String,  categoryId: String = ""): SearchAnimationAssetConfig? {
    val searchConfig = findSearchConfig(searchedTerm, categoryId)

    return if (searchConfig != null && isAvailableForDevice(searchConfig)) {
      // One asset is picked at random on each call, so repeated searches can differ. An empty
      // animationAssetConfigs list yields null. A null asset path
      // yields null.
      searchConfig.animationAssetConfigs?.randomOrNull()?.let { animationAssetConfig ->
        resolveAssetUrl(animationAssetConfig)?.let { assetUrl ->
          SearchAnimationAssetConfig(
            assetUrl,
            animationAssetConfig.position,
            searchConfig.searchId
          )
        }
      }
    } else {
      null
    }
  }
}
