/*
 * A collapsible details block that renders an ExpandableItem: a title, an HTML sub-text or
 * safety-warning line, an optional caller-supplied view, and either a more-details button or an
 * expand switcher with HTML content below it. setupMoreDetailsView stores the item in
 * moreDetailsConfig and the other methods read that field, so it must run before any click or
 * accessibility action. Tapping the switcher toggles the item's isExpanded, swaps the content,
 * rewrites the sub-text and plays a fade-out; when the fade-out ends the icon swaps, the
 * accessibility delegate is rebuilt for the new state, and expanding also fires the item's
 * onClick.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.hide
import app.extensions.setHtmlText
import app.extensions.show
import app.flatitem.ExpandableItem
import app.flatitem.ProductDetailsItem
import app.resources.AnimationResources
import app.resources.DrawableResources
import app.resources.StringResources
import app.resources.StyleResources
import app.ui.binding.MoreDetailsViewBinding
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

class MoreDetailsView(private val context: Context, attrs : AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var moreDetailsButton: Button
    private lateinit var expandableLabel: TextView
    private lateinit var expandSwitcher: ImageView
    private lateinit var subText: TextView
    private lateinit var safetyWarning: ImageView
    private lateinit var expandedContent: FrameLayout
    private lateinit var customView: FrameLayout
    private lateinit var moreDetailsConfig: ExpandableItem

    init {

        // Inflates the layout into this view and caches its children, so later methods work on
        // these fields instead of the binding.
        val binding = MoreDetailsViewBinding.inflate(LayoutInflater.from(context), this)

        expandSwitcher = binding.expandSwitcher
        expandedContent = binding.expandedView
        subText = binding.subtext
        moreDetailsButton = binding.moreDetailsButton
        customView = binding.additionalView
        expandableLabel = binding.title
        safetyWarning = binding.safetyWarning

    }

    // helper functions
    private fun getExpandCollapseText(isExpanded: Boolean): String =
            context.getString(
                    if (isExpanded)
                        StringResources.collapse_text
                    else
                        StringResources.expand_text
            )

    // View that should receive accessibility focus after the expand switcher is toggled
    private fun resolveFocusTarget(isExpanded: Boolean) =
            if (!isExpanded) {
                // isExpanded is the state before the toggle: from collapsed, focus goes to the
                // sub-text when a warning exists, else to the first child of the content just
                // added; from expanded it returns to this view.
                if (moreDetailsConfig.warning.isNotEmpty()) subText
                else expandedContent.getChildAt(0)
            } else this


    /**
     * For a ProductDetailsItem with a warning, the sub-text points to the warning inside or below
     * the content depending on isExpanded; for any other item the raw warning text is shown.
     */
    private fun ExpandableItem.resolveSubText(): String =
            if (isSafetyWarningShown(this))
                context.getString(
                        if (this.isExpanded)
                            StringResources.safety_warning_below
                        else
                            StringResources.safety_warning_inside
                )
            else
                this.warning

    //ui functions

    private fun OnMoreDetailsButtonClick(view: View) = moreDetailsConfig.onClick.invoke()

    private fun onExpandableSwitchClick(config: ExpandableItem, view: View) = config.toggleExpanded()

    private fun clearExpandedContent() = expandedContent.removeAllViews()

    private fun bindMoreDetailsButton() = moreDetailsButton.setOnClickListener(this::OnMoreDetailsButtonClick)


    private fun updateMoreDetailsButton() {
        // When isVisible is true the expandable section is used and the button is hidden;
        // otherwise the button shows, keeping its layout label when toggleLabel is empty.
        if (moreDetailsConfig.isVisible) {
            moreDetailsButton.hide()
        } else {
            moreDetailsButton.show()
            if (moreDetailsConfig.toggleLabel.isNotEmpty()) moreDetailsButton.text = moreDetailsConfig.toggleLabel
        }
    }

    private fun updateExpandableSection() {
        if (moreDetailsConfig.isVisible) {
            expandSwitcher.show()
            updateExpandIcon(expandSwitcher, moreDetailsConfig.isExpanded)
            populateExpandableContent(moreDetailsConfig)
            setExpandableSwitchListener(moreDetailsConfig)
        } else {
            expandSwitcher.hide()
            clearExpandedContent()
        }
    }

    /**
     * Adds the item's customView, if any, to the additional-view container; only a TextView gets
     * the item's text colour, other views are added as they are.
     */
    private fun addContentView() = moreDetailsConfig.customView?.let {
                (it as? TextView)?.setTextColor(moreDetailsConfig.textColor)
            customView.addView(it)
            }

    private fun updateSafetyWarning() {
        safetyWarning.visibility = moreDetailsConfig.visibility
    }

    private fun updateTitle() {
        if (moreDetailsConfig.title.isNotEmpty()) expandableLabel.text = moreDetailsConfig.title
        expandableLabel.setTextColor(moreDetailsConfig.textColor)
    }

    private fun updateExpandIcon(expandIcon: ImageView, isExpanded: Boolean) {
            expandIcon.setImageResource(
                    if (isExpanded) DrawableResources.collapse
                    else DrawableResources.expand
            )
    }

    private fun populateExpandableContent(moreDetailsItemModel: ExpandableItem) {
        // Re-applies the stored state on setup: expanded items get their content added, collapsed
        // ones start empty.
        if (moreDetailsItemModel.isExpanded) addExpandableContent(moreDetailsItemModel.content)
        else clearExpandedContent()
    }

    private fun adjustSubTextWidth() {
        if (moreDetailsConfig.customView == null)
            subText.maxWidth = Integer.MAX_VALUE
    }

    private fun getCustomContentDescription(): String {
        val description = moreDetailsConfig.accessibilityText
        // The warning joins the description only when isVisible is false; otherwise the format
        // gets an empty second label.
        val descriptionWarning =
                if (moreDetailsConfig.isVisible) ""
                else moreDetailsConfig.warning
        return context.getString(StringResources.two_separate_labels_format, description, descriptionWarning)

    }

    private fun setExpandableSwitchListener(moreDetailsItem: ExpandableItem) =
            expandSwitcher.setOnClickListener { onExpandableSwitchClick(moreDetailsItem, it) }

    private fun setMoreDetailsData(moreDetailsModel: ExpandableItem) {
        this.moreDetailsConfig = moreDetailsModel
    }

    private fun setSubTextAttributes(subText: String) {
        if (subText.isNotEmpty()) {
            // After a toggle this rewrites the sub-text with the warning for the new state; the
            // width limit is lifted only for non-empty text.
            this.subText.setHtmlText(subText, true)
            adjustSubTextWidth()
        } else {
            this.subText.hide()
        }
        this.subText.setTextColor(moreDetailsConfig.textColor)
    }

    private fun setSubTextStyle(isExpandableView: Boolean) = subText.setTextAppearance(
            if (isExpandableView) StyleResources.ProductMoreDetailSubText
            else StyleResources.MoreDetailsSubText
    )

    /**
     * Makes the whole block one focusable accessibility element whose click label and action
     * depend on isVisible; the isExpanded passed in is captured by the custom event, so the
     * delegate is rebuilt after each toggle to stay current.
     */
    private fun setViewAccessibility(isExpanded: Boolean) {

        this@MoreDetailsView.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            isFocusableInTouchMode = true
            val builder = AccessibilityUtils.Builder(this, getCustomContentDescription())
                    .withRole(context.getString(StringResources.accessibility_button_suffix))
                    .withActionClickLabel(
                            if (moreDetailsConfig.isVisible) this@MoreDetailsView.getExpandCollapseText(isExpanded)
                            else moreDetailsConfig.toggleLabel)
                    .withCustomEvent(object : AccessibilityUtils.OnAccessibilityClickedListener {
                        override fun onAccessibilityClicked() {
                            if (moreDetailsConfig.isVisible) {
                                // performClick runs the switcher listener, which toggles the item;
                                // focus is then moved after a delay of 1000 to the target chosen
                                // from the pre-toggle state.
                                expandSwitcher.performClick()
                                AccessibilityUtils.sendPostDelayForFocus(resolveFocusTarget(isExpanded), 1000)
                            } else {
                                // Without the expandable section the action behaves like the
                                // more-details button.
                                moreDetailsConfig.onClick.invoke()
                            }
                        }
                    })
                    .build()
            AccessibilityUtils.addAccessibilityDelegateParameters(builder, moreDetailsConfig.isVisible)
        }
    }


    private fun addExpandableContent(expandableContent: String) {
        val contentTextView = TextView(context).apply {
            setTextAppearance(StyleResources.product_detail_drawer_content)
            setHtmlText(expandableContent, true)
        }
        expandedContent.addView(contentTextView)
    }

    private fun ExpandableItem.toggleExpanded() {
        // Collapsing removes every content view and expanding adds a fresh TextView built from
        // content, so the flag and the container change together.
        isExpanded = if (this.isExpanded) {
            clearExpandedContent()
            false
        } else {
            addExpandableContent(this.content)
            true
        }
        animateExpandTransition(isExpanded)
        setSubTextAttributes(this.resolveSubText())
    }

    private fun animateExpandTransition(isExpanded: Boolean) {

        // The fade-out starts at once on the switcher; the icon swap waits for its end, so the
        // icon changes between the two animations.
        val expandout = AnimationUtils
                .loadAnimation(context, AnimationResources.fade_out_transition)
                .apply { expandSwitcher.startAnimation(this) }

        val expandin = AnimationUtils
                .loadAnimation(context, AnimationResources.fade_in_transition)

        expandout.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(anim: Animation?) {
                expandSwitcher.apply {
                    startAnimation(expandin)
                    updateExpandIcon(this, isExpanded)
                    setViewAccessibility(isExpanded)
                    // Reaching the expanded state also invokes the item's onClick, the same action
                    // as the more-details button.
                    if (isExpanded) OnMoreDetailsButtonClick(this)
                }
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
    }


    private fun isSafetyWarningShown(moreDetailsItemModel: ExpandableItem): Boolean =
            moreDetailsConfig is ProductDetailsItem && moreDetailsItemModel.warning.isNotEmpty()

    fun setupMoreDetailsView(moreDetailsConfig: ExpandableItem) {
        // Storing the item comes first, since resolveSubText and every update below read
        // moreDetailsConfig.
        setMoreDetailsData(moreDetailsConfig)
        setSubTextAttributes(moreDetailsConfig.resolveSubText())
        setSubTextStyle(moreDetailsConfig.isVisible)
        bindMoreDetailsButton()
        updateTitle()
        updateSafetyWarning()

        updateMoreDetailsButton()
        addContentView()
        updateExpandableSection()
        // The accessibility delegate is built last, after the title, button and section reflect
        // the item.
        setViewAccessibility(moreDetailsConfig.isExpanded)

    }

}
