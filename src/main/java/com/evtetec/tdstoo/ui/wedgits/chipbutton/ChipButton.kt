package com.evtetec.tdstoo.ui.wedgits.chipbutton

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.google.android.material.chip.Chip
import app.resources.StyleResources

/**
 * Base class for the chip buttons.
 * It provides default functionality for handling clicks, states and styling of the chips.
 */
abstract class ChipButton(context: Context) : Chip(context) {

    protected var check = false

    lateinit var value: RefinementInformation.Value
    protected lateinit var onChipListener: ChipListener

    val label: String
        get() = value.label

    val tagId: String
        get() = value.id

    /**
     * Must run before label, tagId or performClick are used, because value and onChipListener are
     * lateinit and reading them unset throws. Subclasses call this and then layer their own
     * styling over these defaults; a checkable one is made checkable before, so the checked
     * state set here holds.
     */
    @CallSuper
    open fun bind(value: RefinementInformation.Value, isChecked: Boolean, onChipListener: ChipListener) {
        // do initial boot strapping
        this.value = value
        this.check = isChecked
        this.onChipListener = onChipListener

        // user either a value that is formatted OR use label value if
        // category has no formatted option
        setTitle(value.formattedLabel ?: value.label)
        setTextAppearance(StyleResources.chip_button_text_style)
        isAllCaps = false
        textAlignment = ViewGroup.TEXT_ALIGNMENT_CENTER

        // set listener and reset animator
        installCheckListener()
        // Clearing the state animator stops state changes from driving elevation, so the elevation
        // and translationZ set by subclasses and their own animators stay in effect.
        stateListAnimator = null
        this.isChecked = isChecked
    }

    /**
     * A null title shows as empty text.
     */
    fun setTitle(title: String?) {
        text = title ?: ""
    }

    protected open fun installCheckListener() {
        setOnCheckedChangeListener { button, isChecked ->
            this.isChecked = isChecked
        }
    }

    /**
     * The listener is told before the normal click handling runs.
     */
    override fun performClick(): Boolean {
        // notify listener that the chip was clicked
        onChipListener.onChipClicked(this, value.id)
        return super.performClick()
    }

    protected fun getColorState(@ColorRes color: Int): ColorStateList? {
        return ContextCompat.getColorStateList(context, color)
    }

    /***
     * Listener for chip clicks and removals.
     */
    interface ChipListener {
        fun onChipClicked(chipButton: ChipButton, categoryId: String) {
            //default implementation of onChipClicked
        }

        fun onChipRemoved(chipButton: ChipButton, value: RefinementInformation.Value) {
            //default implementation of onChipRemoved
        }
    }
}
