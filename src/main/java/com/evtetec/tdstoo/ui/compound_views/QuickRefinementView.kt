package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.getScreenX
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.show
import app.resources.StringResources
import app.ui.binding.QuickRefinementBinding
import com.evtetec.tdstoo.network.models.Category
import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButton
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipButtonFactory
import com.evtetec.tdstoo.ui.wedgits.chipbutton.ChipType
import com.evtetec.tdstoo.ui.wedgits.refinebutton.RefineButton
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.google.android.material.chip.Chip

class QuickRefinementView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    RefineButton.RefineButtonClickListener, ChipButton.ChipListener {
    /**
     * Although lazy, the binding is first read in init, so the layout is inflated during
     * construction.
     */
    private val binding by lazy {
        QuickRefinementBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // region callbacks
    private lateinit var chipButtonClickListener: (ChipButton, String) -> Unit
    private var refineButtonClickListener: (() -> Unit)? = null
    // endregion

    //----- Init -----------------------------------------------------------------
    // region init

    /**
     * <b>Constructor</b>
     */
    init {
        setupScrollListener()
        setupRefineButtons()
    }

    /**
     * Setup internal scroll change listener
     */
    private fun setupScrollListener() {
        binding.refinementsHorizontalScrollView.setOnScrollChangeListener {
                // Only the horizontal positions are used; the vertical values are ignored.
                _: View?, scrollX: Int, _: Int, oldScrollX: Int, _: Int -> onScrollChanged(scrollX, oldScrollX)
        }
    }

    /**
     * INIT: Wire up the click listeners to the RefineButton views
     */
    private fun setupRefineButtons() {
        binding.animatedRefineButton.setOnRefineButtonClickListener(refineButtonClickListener = this)
        binding.stickyRefineButton.setOnRefineButtonClickListener(refineButtonClickListener = this)
    }

    // endregion

    //----- Encapsulated Body-----------------------------------------------------------------
    // region body

    /**
     * Populate chips into the view
     *
     * @param categoriesMap Categories by id, used to resolve chip labels; may be null.
     * @param refinementInformation Refinement whose values are turned into chips.
     * @param isRootCategory Whether the current category is a root category.
     * @param entryCategoryId Id of the entry category; its chip is checked for root categories.
     */
    fun setRefinements(
        categoriesMap: Map<String, Category>?,
        refinementInformation: RefinementInformation,
        isRootCategory: Boolean,
        entryCategoryId: String) {
        submitRefinementChips(buildChips(categoriesMap, refinementInformation.values, isRootCategory, entryCategoryId))
        setupAccessibility()
    }

    /**
     * Sets the listener invoked when a chip is clicked
     */
    fun setOnChipButtonClickListener(listener: (ChipButton, String) -> Unit) {
        chipButtonClickListener = listener
    }

    fun setOnRefineButtonClickListener(listener: () -> Unit) {
        refineButtonClickListener = listener
    }
    // endregion

    ////----- Private functionality -----------------------------
    // region private

    /**
     * Populates the container by removing any UI already in there
     *
     * @param refinementsList List<Chip> chip views to add into the container
     */
    private fun submitRefinementChips(refinementsList: List<Chip>) {
        populateChips(refinementsList)
    }

    private fun populateChips(refinementsList: List<Chip>) {
        // Existing chips are removed first, so each call replaces the previous set instead of
        // appending to it.
        binding.refinementsContainer.removeAllViews()

        for (chip in refinementsList) {
            binding.refinementsContainer.addView(chip)
        }

        // Finish
        binding.refinementsHorizontalScrollView.fullScroll(View.FOCUS_LEFT)
    }

    /**
     * Set up all the accessibility for quick refinements
     */
    private fun setupAccessibility() {
        setupActionAndSuffix(binding.animatedRefineButton)
        setupActionAndSuffix(binding.stickyRefineButton)
    }

    /**
     * Add suffix and click action messages for accessibility service
     */
    private fun setupActionAndSuffix(refinebutton: RefineButton) {
        AccessibilityUtils.addButtonSuffix(refinebutton, context.getString(StringResources.refinement_title))
        AccessibilityUtils.addActionClick(refinebutton, context.getString(StringResources.accesibility_open_refine_menu))
    }

    /**
     * Create a chipButton for each refinement
     *
     * @param values List<RefinementInformation.Value>  contains all of the refinements that will be turned into chip buttons
     *
     * @return List<ChipButton>  All of the chip buttons for this category
     */
    private fun buildChips(
        categoriesMap: Map<String, Category>?,
        values: List<RefinementInformation.Value>,
        isRootCategory: Boolean,
        entryCategoryId: String
    ): List<ChipButton> {
        val chips = ArrayList<ChipButton>(values.size)

        for (value in values) {

            // The label is written back to the value before the chip is built, so the chip and its
            // content description use the resolved label.
            assignChipLabel(categoriesMap, value)

            // Create chip
            val chip = ChipButtonFactory(context, value, onChipListener = this).create(ChipType.CHOICE)

            // Prepare
            chip.run {
                // A chip is pre-checked only for root categories, and only the chip whose tag id
                // equals entryCategoryId.
                if (isSelectedRootCategory(tagId, isRootCategory, entryCategoryId)) {
                    isChecked = true
                }
                contentDescription = value.label
            }

            chips.add(chip)
        }

        return chips
    }

    private fun assignChipLabel(
        categoriesMap: Map<String, Category>?,
        refinementInformationValue: RefinementInformation.Value,
    ) {
        with(refinementInformationValue) {
            label = resolveChipLabel(categoriesMap, refinementInformationValue)
        }
    }

    /**
     * Describes whether or not the root category of this refinement is the currently selected, rendered category.
     *
     * @param categoryId String?  the ID category currently associated with this chip.
     * @return Boolean - When true, the category ID associated with the chip is also considered to be the selected, rendered category;
     *                   otherwise, false for invalid category IDs or for IDs that are not the selected, rendered category.
     */
    private fun isSelectedRootCategory (categoryId: String?, isRootCategory: Boolean, entryCategoryId: String?) = (categoryId == entryCategoryId) && isRootCategory

    /**
     * Evaluates whether the user has scrolled to a position that affords showing or hiding of the
     * quick refinement view container. The decision is based on whether or not the user has scrolled
     * beyond a threshold.
     *
     * @param scrollX Int that represents the amount of pixels the user has scrolled.
     */
    private fun handleScrollPosition(scrollX: Int) {
        when {
            // Reached on a leftward scroll: beyond 4px from the start the refinements slide back
            // in; at or within 4px the container is hidden.
            scrollX > scrollSensitivity -> animateRefinementsIn()
            else                        -> {
                hideRefineButton()
                hideCategoryContainer()
            }
        }
    }

    /**
     * Determines the scroll state of a chip container based on the current, left offset relative to
     * the old one.
     *
     * @param scrollX Int that represents the amount of pixels the user has scrolled.
     *
     * @param oldScrollX Int that represents the old amount of pixels the user has scrolled.
     */
    private fun onScrollChanged(scrollX: Int, oldScrollX: Int) {
        when {
            // Horizontal moves smaller than scrollSensitivity (4px) in either direction are
            // ignored. For example, 100 to 120 is a rightward move of 20px and slides the
            // container out; 100 to 98 does nothing.
            scrollX > oldScrollX && isScrollingRight(scrollX, oldScrollX) -> animateStickyRefineButton()
            else                 -> {
                when {
                    scrollX < oldScrollX && isScrollingLeft(scrollX, oldScrollX) -> handleScrollPosition(scrollX)
                    else                -> {
                        // Perform no action
                    }
                }
            }
        }
    }

    private fun updateStickyOffset() {
        with(binding.animatedRefineButtonContainer) {
            this.translationX = getStickyRefineButtonScreenPosition()
        }
    }

    private fun animateRefinementsIn() {
        when {
            // Runs only from GONE; the container is shown before the slide starts, so further
            // leftward scrolls do not restart it.
            isQuickRefinementGone() -> {
                // The container is first placed at the sticky button's screen x so that the slide
                // to 0 starts from that button.
                updateStickyOffset()

                showRefineButton()
                showCategoryContainer()

                with(binding.animatedRefineButtonContainer.animate()) {
                    translationX(0f)
                    duration = ANIMATION_DURATION
                    start()
                }
            }
            else -> {
                // Already showing - Perform no action
            }
        }
    }

    private fun animateStickyRefineButton() {
        when {
            // Runs only while VISIBLE; the container is hidden in the end action, so it stays
            // visible for the whole 350 ms slide.
            isQuickRefinementVisible() -> {
                // The target is read once, before the animation starts.
                val finalOffset = getStickyRefineButtonScreenPosition()
                with(binding.animatedRefineButtonContainer.animate()) {
                    translationX(finalOffset)
                    duration = ANIMATION_DURATION
                    withEndAction {
                        hideCategoryContainer()
                        hideRefineButton()
                    }.start()
                }
            }
            else -> {
                // Already gone - Perform no action
            }
        }
    }

    private fun showCategoryContainer() = binding.animatedRefineButtonContainer.show()

    private fun hideCategoryContainer() = binding.animatedRefineButtonContainer.hide()

    private fun hideRefineButton() = binding.stickyRefineButton.show()

    private fun showRefineButton() = binding.stickyRefineButton.makeInvisible()

    private fun isQuickRefinementGone() = binding.animatedRefineButtonContainer.visibility == View.GONE

    private fun isQuickRefinementVisible() = binding.animatedRefineButtonContainer.visibility == View.VISIBLE

    private fun getStickyRefineButtonScreenPosition() = binding.stickyRefineButton.getScreenX()

    /**
     * Both checks accept a difference of at least scrollSensitivity, so a delta of exactly 4px
     * counts.
     */
    private fun isScrollingLeft(scrollX: Int, oldScrollX: Int) = (oldScrollX - scrollX) >= getScrollSensitivity()

    private fun isScrollingRight(scrollX: Int, oldScrollX: Int) = (scrollX - oldScrollX) >= getScrollSensitivity()

    private fun getScrollSensitivity() = scrollSensitivity

    /**
     * chipButtonClickListener is lateinit, so a chip click before setOnChipButtonClickListener
     * throws.
     */
    override fun onChipClicked(chipButton: ChipButton, categoryId: String) = chipButtonClickListener.invoke(chipButton, categoryId)

    /**
     * With no listener set, the click is ignored; both refine buttons route here.
     */
    override fun onRefineButtonClick(refineButton: RefineButton) = refineButtonClickListener?.invoke() ?: Unit

    /**
     * Falls back to the value's own label when the map is null, has no entry for the id, or
     * getName returns null.
     */
    private fun resolveChipLabel(
        categoriesMap: Map<String, Category>?,
        refinementInformationValue: RefinementInformation.Value) = categoriesMap?.get(refinementInformationValue.id)?.getName(true)
        ?: refinementInformationValue.label

    // endregion

    companion object {
        /**
         * In milliseconds, the unit ViewPropertyAnimator durations use.
         */
        private const val ANIMATION_DURATION = 350L
        /**
         * In pixels of horizontal scroll; used both as the minimum delta and as the distance from
         * the start.
         */
        private const val scrollSensitivity = 4
    }
}
