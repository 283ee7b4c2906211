/*
 * Builds ready-to-use chips. The constructor fixes the context, value, checked flag, enabled flag
 * and listener, and create(type) picks the matching ChipButton subclass, binds it with those
 * values, then runs any step that must follow bind for that type. The listener defaults to an
 * empty ChipListener, so clicks and removals do nothing unless one is supplied. value is mutable:
 * the applied-filter path can replace it, and the new value stays in the factory for later create
 * calls.
 */
package com.evtetec.tdstoo.ui.wedgits.chipbutton

import android.content.Context
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.wdpro.commons.utils.getIntValue

/***
 * This is the Factory Class for creating Chips.
 */
data class ChipButtonFactory(private val context: Context,
                                                  private var value: RefinementInformation.Value,
                                                  private var check: Boolean = false,
                                                  private var enabled: Boolean = true,
                                                  private var onChipListener: ChipButton.ChipListener = object :
                                                          ChipButton.ChipListener {}
) {
    /**
     * Generates a factory made chip button.
     */
    fun create(type: ChipType): ChipButton {
        return when (type) {
            ChipType.FILTER -> {
                FilterChipButton(context).also {
                    it.bind(value, check, onChipListener)
                }
            }
            ChipType.CHOICE -> {
                ChoiceChipButton(context).also {
                    it.bind(value, check, onChipListener)
                }
            }
            ChipType.REMOVE_FILTER_APPLIED -> createRemoveChip()
            ChipType.REMOVE_SEARCHER -> RemoveChipButton(context).also {
                it.bind(value, check, onChipListener)
                // Set after bind so the searcher colors, applied by the chipType setter, come
                // after the text appearance that bind set.
                it.chipType = ChipType.REMOVE_SEARCHER
            }
            ChipType.VARIANT -> VariantChipButton(context).also {
                it.bind(value, check, onChipListener)
                // enabled is read only on this path.
                it.setEnabledState(enabled)
            }
            ChipType.SELECTION -> {
                SelectionChipButton(context).also {
                    it.bind(value, check, onChipListener)
                }
            }
        }
    }

    private fun createRemoveChip(): RemoveChipButton {
        // used to convert price (20..50) to "$20 - $50"
        if(value.attributeId == "price") {
            value = RefinementInformation.Value(value.attributeId, value.id, formatLabel())
        }

        return RemoveChipButton(context).also {
            it.bind(value, check, onChipListener)
            // This assignment is what runs the chipType setter; the property's default alone never
            // applies the filter-applied background.
            it.chipType = ChipType.REMOVE_FILTER_APPLIED
        }
    }

    // For a label "(20..150)" the parentheses go, the text splits at ".." into "20" and "150", and
    // the parts rejoin with " - ". If getIntValue reads "150" as 150, the result is "$20 - $100+".
    // Parts not above 99 keep their own text behind the "$".
    private fun formatLabel(): String {
        // amounts above 99 are shown as "$100+"
        return value.label
            .replace("(", "")
            .replace(")", "")
            .split("..")
            .joinToString(" - ") { chipValue ->
                val intVal = chipValue.getIntValue(0)
                if (intVal > 99) {
                    return@joinToString "\$${"100+"}"
                }
                return@joinToString "\$$chipValue"
            }
    }

    override fun toString(): String {
        return "FactoryChipButton(context=$context, value=$value, check=$check, isEnabled=$enabled, onChipListener=$onChipListener)"
    }
}
