/*
 * Builds a price slider from refinement values whose ids are "(min..max)" strings. The lowest
 * bound becomes the slider minimum and the last upper bound the maximum. When that maximum exceeds
 * the configured slider maximum, the range is open-ended: the slider stops at sliderMaxValue, and
 * that top position stands for openEndedUpperLimit both when restoring a saved selection and when
 * reporting a new one. bindRefinement must run before any slider event, because it sets the
 * callback and the open-ended state. Each slider change is reported as a "price" Value whose id
 * has the same "(lo..hi)" shape.
 */
package com.evtetec.tdstoo.ui.wedgits.pricerange

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.resources.ColorResources
import app.resources.DimenResources
import app.resources.DrawableResources
import app.resources.FontResources
import app.resources.StringResources
import app.ui.binding.PriceRangeViewBinding
import com.evtetec.tdstoo.network.models.PriceOptionsConfig
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import kotlin.math.ceil
import kotlin.math.floor

class PriceRangeView(context: Context) : ConstraintLayout(context), PriceRange.OnRangeSeekBarChangeListener {

    private val binding = PriceRangeViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned at the start of bindRefinement, before any early return.
     */
    private lateinit var onPriceRangeModified: (RefinementInformation.Value) -> Unit
    /**
     * Recreated on every successful bind, and the old view is removed from the container first.
     */
    private var priceRange: PriceRange<Number>? = null

    // When open-ended, the slider stops at sliderMaxValue, which stands for openEndedUpperLimit
    private var isOpenEnded = false
    private var openEndedUpperLimit = 0
    private var sliderMaxValue = 0

    fun bindRefinement(
        refinementInformation: RefinementInformation,
        onPriceRangeModified: (RefinementInformation.Value) -> Unit,
        priceOptionsConfig: PriceOptionsConfig?,
    ) {
        this.onPriceRangeModified = onPriceRangeModified
        val refinementValuesPerValueItem = refinementInformation.values
        val values = parseValueBounds(refinementValuesPerValueItem)
        val serviceMinPrice = findMinValue(values)
        val serviceMaxPrice = resolveMaxPrice(values, serviceMinPrice, priceOptionsConfig)
        // Returns when both bounds are zero, e.g. with no values. Any slider from an earlier bind
        // then stays in place, though resolveMaxPrice has already updated the open-ended fields.
        if (!hasPriceBounds(serviceMinPrice, serviceMaxPrice)) return

        buildPriceRange(
            refinementInformation.label,
            serviceMinPrice.toDouble(),
            serviceMaxPrice.toDouble(),
            refinementInformation.selectedRefinements,
            this
        )
    }

    /**
     * Ids "(0..25)" and "(25..50)" give [0, 25, 25, 50]. Each id must yield at least two integer
     * parts, or toInt or the index access throws.
     */
    private fun parseValueBounds(refinementValuesPerValueItem: List<RefinementInformation.Value>) =
        arrayListOf<Int>().apply {
            refinementValuesPerValueItem.forEach {
                add(it.id.splitBounds()[0].toInt())
                add(it.id.splitBounds()[1].toInt())
            }
        }

    private fun resolveMaxPrice(
        values: List<Int>,
        serviceMinPrice: Int,
        priceOptions: PriceOptionsConfig?
    ): Int {
        // Uses the last value in list order, not the largest. A last bound equal to PRICE_VARIANCE
        // is raised by one.
        val serviceMaxPrice = values.lastOrNull()?.plusPriceVariance() ?: 0
        val maxValue = priceOptions?.sliderMaxValue ?: DEFAULT_MAX_VALUE
        val openEndedValue = priceOptions?.openEndedUpperLimit ?: DEFAULT_OPEN_ENDED_UPPER_LIMIT
        // With defaults, min 0 and last bound 5000 give 0+1 <= 1000 < 5000, so the range is
        // open-ended with slider max 1000 and limit 99999. A last bound of 500 gives max 500 and
        // no open end.
        return if (isOpenEnded(serviceMinPrice, maxValue, serviceMaxPrice)) {
            isOpenEnded = true
            openEndedUpperLimit = openEndedValue
            sliderMaxValue = maxValue
            maxValue
        } else {
            isOpenEnded = false
            sliderMaxValue = serviceMaxPrice
            serviceMaxPrice
        }
    }

    /**
     * Fails only when both bounds are zero.
     */
    private fun hasPriceBounds(minValue: Int, maxValue: Int): Boolean =
        minValue != 0 || maxValue != 0

    private fun Int.plusPriceVariance(): Int =
        if (PRICE_VARIANCE == this) plus(1) else this

    /**
     * An empty list gives 0.
     */
    private fun findMinValue(values: List<Int>) =
        values.minByOrNull { it } ?: 0

    /**
     * "(10..20)" becomes ["10", "20"].
     */
    private fun String.splitBounds() =
        replace("(", "").replace(")", "").split("..")

    private fun buildPriceRange(
        priceRangeTitle: String,
        serviceMinPrice: Double,
        serviceMaxPrice: Double,
        selectedRefinements: Map<String, String>,
        onRangeSeekBarChangeListener: PriceRange.OnRangeSeekBarChangeListener
    ) {
            val textSize =
                this@PriceRangeView.context.resources.getInteger(DimenResources.text_size_price_range)
            priceRange?.also(binding.priceRangeContainer::removeView)
            priceRange = PriceRange(
                serviceMinPrice,
                serviceMaxPrice,
                textSize,
                this@PriceRangeView.context
            )
            // Must follow creation of priceRange, since the labels are formatted through it.
            setPriceQuantityText(serviceMinPrice, serviceMaxPrice)
            binding.priceRangeTitle.text = priceRangeTitle
            priceRange?.apply {
                setOnRangeSeekBarChangeListener(onRangeSeekBarChangeListener)
                isEnabled = true
                isFocusable = true
            }
            priceRange?.styleRange(serviceMinPrice, serviceMaxPrice)
            binding.priceRangeContainer.addView(priceRange)
            // Applied after the view is added and styled, so the saved selection overrides the
            // default thumb positions.
            priceRange?.applySelectedBounds(selectedRefinements)
    }

    /**
     * When open-ended and the saved upper bound equals the limit, the right thumb goes to the
     * slider max: "(10..99999)" with defaults selects 10 to 1000. Nothing happens without a
     * "price" entry.
     */
    private fun PriceRange<Number>.applySelectedBounds(selectedRefinements: Map<String, String>) =
        selectedRefinements.priceBounds()?.also {
            if (isOpenEnded && it[1].toInt() == openEndedUpperLimit) {
                setSelectedPrices(it[0].toDouble(), sliderMaxValue)
            } else {
                setSelectedPrices(it[0].toDouble(), it[1].toDouble())
            }
        }

    private fun Map<String, String>.priceBounds() =
        this["price"]?.splitBounds()

    /**
     * Requires the slider max to be at least one above the minimum and below the service maximum.
     */
    private fun isOpenEnded(serviceMinPrice: Int, maxValue: Int, serviceMaxPrice: Int) =
        serviceMinPrice + 1 <= maxValue && maxValue < serviceMaxPrice

    private fun PriceRange<Number>.styleRange(
        serviceMinPrice: Double,
        serviceMaxPrice: Double
    ) {
        setLeftThumb(DrawableResources.price_dot_gradient)
        setRightThumb(DrawableResources.price_dot_gradient)
        setInactiveThumb(DrawableResources.price_dot_gradient)
        setInactiveColor(
            resources.getColor(
                ColorResources.price_range_gray_inactive,
                context.theme
            )
        )
        setBarBackgroundColor(resources.getColor(ColorResources.price_range_gray, context.theme))
        setGradientColors(
            ColorResources.price_range_purple1,
            ColorResources.price_range_purple2
        )
        setTypeface(ResourcesCompat.getFont(context, FontResources.inspire))
        contentDescription = context.getString(
            StringResources.price_range_filter_description,
            context.getString(StringResources.price_range_filter),
            context.getString(
                StringResources.price_range_between_value,
                serviceMinPrice.toString(),
                serviceMaxPrice.toString()
            )
        )
    }

    /**
     * The left value is floored and the right is ceiled: 12.4 and 87.2 give "(12..88)". In
     * open-ended mode a right thumb at the slider max is reported as the limit, e.g.
     * "(12..99999)".
     */
    override fun onRangeChanged(bar: PriceRange<*>) {
        val leftValue = floor(bar.selectedMinValue.toDouble()).toInt()
        val rightValue = ceil(bar.selectedMaxValue.toDouble()).toInt()
        val adjustSelectedPrice = adjustSelectedPrice(rightValue)
        priceRange?.also { priceRange ->
            priceRange.contentDescription =
                context.getString(
                    StringResources.price_range_between_value,
                    leftValue.toString(),
                    adjustSelectedPrice.toString()
                )
        }
        val bounds = "(%s..%s)".format(leftValue.toString(), adjustSelectedPrice.toString())
        val modifiedValue = RefinementInformation.Value("price", bounds, bounds)
        onPriceRangeModified(modifiedValue)
    }

    private fun adjustSelectedPrice(selectedMaxValue: Int): Int =
        if (isOpenEnded && selectedMaxValue == sliderMaxValue) openEndedUpperLimit
        else selectedMaxValue

    /**
     * isOpenEnded has already been set by resolveMaxPrice, so the max label uses the open-ended
     * wording only for a capped range.
     */
    private fun setPriceQuantityText(serviceMinPrice: Double, serviceMaxPrice: Double) {
        binding.priceRangeMin.text =
            context.getString(
                StringResources.price_quantity,
                priceRange?.formatCompact(floor(serviceMinPrice).toInt())
            )

        binding.priceRangeMax.text =
            if (isOpenEnded) {
                context.getString(
                    StringResources.price_quantity_open_ended,
                    context.getString(
                        StringResources.price_quantity,
                        priceRange?.formatCompact(ceil(serviceMaxPrice).toInt())
                    )
                )
            } else {
                context.getString(
                    StringResources.price_quantity,
                    priceRange?.formatCompact(ceil(serviceMaxPrice).toInt())
                )
            }
    }

    /**
     * Moves the thumbs to 0 and sliderMaxValue, not to the minimum parsed from the values.
     */
    fun resetSelection() {
        priceRange?.setSelectedPrices(0, sliderMaxValue)
    }

    companion object {
        private const val PRICE_VARIANCE = 69
        private const val DEFAULT_MAX_VALUE = 1000
        private const val DEFAULT_OPEN_ENDED_UPPER_LIMIT = 99999
    }
}
