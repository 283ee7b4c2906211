/*
 * Holds the display options for one module item and lets callers set them through chained calls.
 * Each with-method writes its field or fields on the same instance and returns that instance.
 * Fields can be read from outside but only written through these methods. The JvmName annotations
 * give Java callers setX names for the with-methods.
 */
package com.evtetec.tdstoo.ui.wedgits.modules

import android.widget.ImageView
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel

/**
 * The view model and position are fixed at construction, and only the option fields change
 * afterward.
 */
class ModuleItemBuilder(
    val contentViewModel: ModuleItemViewModel,
    val position: Int
) {
    /**
     * Until changed, the item is visible and enabled, and it is neither dimmed nor clickable.
     */
    var visible = true
        private set
    var enabled = true
        private set
    var maxLines = 0
        private set
    var dimmed = false
        private set
    var clickable = false
        private set
    var marginBottom = 0
        private set
    var scaleType = ImageView.ScaleType.FIT_CENTER
        private set
    var columns = 0
        private set
    var rows = 0
        private set
    var gap = 0
        private set
    var marginTop = 0
        private set
    var listener: TextModuleView.ItemListener? = null
        private set
    /**
     * Defaults to 2 until withStyle replaces it.
     */
    var style = 2
        private set
    /** Width given to the tile's image; 0 (MATCH_CONSTRAINT) spans its constraints. */
    var imageWidth = 0
        private set

    /**
     * From Java this is called as setVisible, and it still returns the builder, so calls can be
     * chained.
     */
    @JvmName("setVisible")
    fun withVisible(visible: Boolean): ModuleItemBuilder {
        this.visible = visible
        return this
    }

    @JvmName("setMaxLines")
    fun withMaxLines(maxLines: Int): ModuleItemBuilder {
        this.maxLines = maxLines
        return this
    }

    @JvmName("setDimmed")
    fun withDimmed(dimmed: Boolean): ModuleItemBuilder {
        this.dimmed = dimmed
        return this
    }

    @JvmName("setClickable")
    fun withClickable(clickable: Boolean): ModuleItemBuilder {
        this.clickable = clickable
        return this
    }

    @JvmName("setMarginBottom")
    fun withMarginBottom(marginBottom: Int): ModuleItemBuilder {
        this.marginBottom = marginBottom
        return this
    }

    @JvmName("setScaleType")
    fun withScaleType(scaleType: ImageView.ScaleType): ModuleItemBuilder {
        this.scaleType = scaleType
        return this
    }

    @JvmName("setGrid")
    fun withGrid(columns: Int, rows: Int, gap: Int): ModuleItemBuilder {
        this.columns = columns
        this.rows = rows
        this.gap = gap
        return this
    }

    @JvmName("setMarginTop")
    fun withMarginTop(margins: Int): ModuleItemBuilder {
        marginTop = margins
        return this
    }

    @JvmName("setListener")
    fun withListener(listener: TextModuleView.ItemListener?): ModuleItemBuilder {
        this.listener = listener
        return this
    }

    @JvmName("setStyle")
    fun withStyle(style: Int): ModuleItemBuilder {
        this.style = style
        return this
    }

    @JvmName("setEnabled")
    fun withEnabled(enabled: Boolean): ModuleItemBuilder {
        this.enabled = enabled
        return this
    }

    companion object
}
