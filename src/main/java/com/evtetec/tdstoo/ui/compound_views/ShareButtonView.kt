/*
 * Share button whose layout is inflated into this view. setButtonListener wires the tap to the
 * given callback and then registers an accessibility click action labeled with the share string.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

import app.resources.StringResources
import app.ui.binding.ShareItemBinding

class ShareButtonView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ShareItemBinding = ShareItemBinding.inflate(LayoutInflater.from(context), this)

    private fun addShareAccessibilityAction() {
        AccessibilityUtils.addActionClick(
            binding.shareItemView,
            context.getString(StringResources.share)
        )
    }

    /**
     * Each call replaces the click listener and calls addShareAccessibilityAction again.
     */
    fun setButtonListener(onClick: () -> Unit) {
        binding.shareItemView.setOnClickListener {
            onClick.invoke()
        }
        addShareAccessibilityAction()
    }
}
