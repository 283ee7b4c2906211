/*
 * Contract for an item shown in a module, exposing navigation data, asset and layout hints, and
 * building its own view through a ModuleItemBuilder.
 */
package com.evtetec.tdstoo.ui.models

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IntDef
import com.evtetec.tdstoo.ui.wedgits.modules.ModuleItemBuilder
import kotlin.annotation.AnnotationRetention

interface ModuleItemViewModel {
    val navigationInfo: Bundle?
    @Type val type: Int
    val assetId: String?
    val mobileTextPosition: String?
    val aspectRatio: String?
    val layoutType: Int?
    val isMainNavigationEnable: Boolean

    /**
     * Both the context and the returned view may be null.
     */
    fun getView(context: Context?, itemViewBuilder: ModuleItemBuilder): View?

    fun hasValidImageUrl() : Boolean

    /**
     * SOURCE retention keeps this check to compile time only; nothing enforces it at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(PRODUCT, CONTENT)
    annotation class Type

    companion object {
        const val PRODUCT = 1
        const val CONTENT = 2
        const val NONE = "NONE"
        const val TOP = "top"
        const val BOTTOM = "bottom"
    }
}
