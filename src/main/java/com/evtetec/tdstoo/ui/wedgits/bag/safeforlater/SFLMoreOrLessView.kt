/*
 * Renders the show more / show less toggle for the saved-for-later list. bind reads the manager's
 * expanded state once and sets the matching label and trailing icon. It also installs a click
 * handler and accessibility info built from that label. On click, an expanded list is collapsed
 * through the manager and reported through onCollapse, a collapsed one is reported through
 * onExpand, and the adapter is refreshed in both cases.
 */
package com.evtetec.tdstoo.ui.wedgits.bag.safeforlater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.ui.binding.ShowMoreOrLessViewBinding
import app.resources.DrawableResources
import app.resources.StringResources
import sfl.OnLoadSflListener
import sfl.SflAdapter
import sflproducts.SflProductsManager

class SFLMoreOrLessView
    constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

        private val binding: ShowMoreOrLessViewBinding =
            ShowMoreOrLessViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Registers the label text with a button role suffix, so accessibility services announce
        // the toggle as a button.
        private fun setAccessibilityParams(moreLessTitle: TextView, titleText: String) {
            AccessibilityUtils.addAccessibilityDelegateParameters(
                AccessibilityUtils.Builder(moreLessTitle, titleText)
                    .withRole(
                        context.getString(
                            StringResources.accessibility_button_suffix,
                        ),
                    )
                    .build(),
            )
        }

        // Places the drawable only in the end (right) slot and clears the other three; it is sized
        // to its intrinsic bounds.
        private fun setIconResource(textView: TextView, resId: Int) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(textView.context, resId),
                null,
            )
        }

        // existingList is the state captured when bind ran, not re-read at click time, so the
        // label and handler keep that state until bind runs again.
        private fun toggleList(
            existingList: Boolean,
            productsManager: SflProductsManager,
            adapter: SflAdapter,
            listener: OnLoadSflListener,
        ) {
            if (existingList) {
                productsManager.collapse()
                listener.onCollapse()
            } else {
                listener.onExpand()
            }
            // Runs after either branch so the adapter redraws with the manager's current state.
            adapter.refresh()
        }

        fun bind(
            productsManager: SflProductsManager,
            adapter: SflAdapter,
            listener: OnLoadSflListener,
        ) {
            binding.moreLessTitle.apply {
                val existingList = productsManager.isExpanded()
                if (existingList) {
                    text = context.resources.getString(StringResources.sfl_show_less_text)
                    setIconResource(this, DrawableResources.show_less)
                } else {
                    text = context.resources.getString(StringResources.sfl_show_more_text)
                    setIconResource(this, DrawableResources.show_more)
                }
                // Replaces any earlier click listener, so rebinding does not stack handlers.
                setOnClickListener {
                    toggleList(existingList, productsManager, adapter, listener)
                }
                // Called after the text is set, so the accessibility label matches the show more
                // or show less text chosen above.
                setAccessibilityParams(this, text.toString())
            }
        }
    }
