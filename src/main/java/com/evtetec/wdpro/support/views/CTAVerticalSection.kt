/*
 * Vertical list of pill buttons built from a list of calls to action, the first styled primary and
 * the rest secondary. setUpCTAs clears the layout and rebuilds it on each call. It gives each
 * button a spoken label with its 1-based position and a click listener that forwards to the
 * CTAListener set at that time, debounced by MINIMUM_INTERVAL_BETWEEN_CLICKS.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder

class CTAVerticalSection @JvmOverloads constructor(
		context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var inflater: LayoutInflater
    private set

    private var ctaListener: CTAListener? = null
    
    init {
        init()
    }

    fun setUpCTAs(callToActionList: List<CallToAction>?) {
        // A null list leaves the section empty.
        removeAllViews()
        val count = callToActionList?.size

        callToActionList?.forEachIndexed { index, callToAction ->
            val button = inflater.inflate(R.layout.cta_section_pill_button_layout, this, false) as HyperionButton
            val ctaPosition = index + 1

            if (index == 0) {
                button.setButtonType(HyperionButton.ButtonType.PRIMARY)
            } else {
                button.setButtonType(HyperionButton.ButtonType.SECONDARY)
            }
            button.text = callToAction.text(context)

            // Example: the second of three items is announced with its own description, then
            // position 2 of 3, then the button suffix.
            val ctaText = ContentDescriptionBuilder(context).appendWithSeparator(callToAction.contentDescription(context)).appendPosition(ctaPosition, count!!).appendWithSeparator(R.string.accessibility_button_suffix)
            button.contentDescription = ctaText.toString()

            // The listener is captured here, so setCtaListener must be called before setUpCTAs to
            // reach these buttons.
            button.setOnClickListener(DebouncedCTAClickListener(ctaListener, callToAction))
            addView(button)
        }
    }

    fun setUpCTAs(ctaProvider: CTAProvider) {
        setUpCTAs(ctaProvider.getCTAs())
    }

    private fun init() {
        // The inflater is set during construction, before any setUpCTAs call can use it.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        orientation = LinearLayout.VERTICAL
    }

    fun setCtaListener(listener: CTAListener?) {
        ctaListener = listener
    }

    inner class DebouncedCTAClickListener(private val ctaListener: CTAListener?, private val callToAction: CallToAction) : DebouncedOnClickListener(MINIMUM_INTERVAL_BETWEEN_CLICKS) {
        override fun onDebouncedClick(v: View) {
            ctaListener?.onCallToActionClicked(callToAction)
        }
    }

    interface CTAListener {
        fun onCallToActionClicked(callToAction: CallToAction?)
    }
    
    companion object {
        const val MINIMUM_INTERVAL_BETWEEN_CLICKS: Long = 1000
    }
}
