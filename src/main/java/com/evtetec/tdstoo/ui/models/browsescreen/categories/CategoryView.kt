/*
 * Describes a category entry and its display colors. Each color comes from the optional shop tab
 * config's hex string when that parses, otherwise from an app color resource resolved through the
 * entry's context.
 */
package com.evtetec.tdstoo.ui.models.browsescreen.categories

import android.content.Context

import com.evtetec.tdstoo.network.models.ShopTabConfig
import com.evtetec.tdstoo.utils.ColorUtil

import app.resources.ColorResources

interface CategoryView {
    val shopTabConfig: ShopTabConfig?
    val context: Context
    val id: String
    val title : String
    val imageUrl : String?
    val isCLP: Boolean

    private fun getDefaultBackgroundColor() : Int {
        return ColorUtil.colorResourceToColorInt(context, ColorResources.category_background_color)
    }

    private fun getDefaultTextColor() : Int {
        return  ColorUtil.colorResourceToColorInt(context, ColorResources.inactive_blue)
    }

    /**
     * Returns the default when the config, its color string or the parsed value is null; a parsed
     * color returns early from inside the let blocks.
     */
    fun getBackgroundColor():Int {
        shopTabConfig?.backgroundColor?.let {
            ColorUtil.colorHexaStringToColorInt(it)?.let { ret ->
                return ret
            }
        }
        return getDefaultBackgroundColor()
    }

    fun getTextColor():Int {
        shopTabConfig?.textColor?.let {
            ColorUtil.colorHexaStringToColorInt(it)?.let { ret ->
                return ret
            }
        }
        return getDefaultTextColor()
    }

    /**
     * Entries without an image keep false; ShopAllCategoryItem overrides this.
     */
    fun hasImageBackground():Boolean {
        return false
    }
}
