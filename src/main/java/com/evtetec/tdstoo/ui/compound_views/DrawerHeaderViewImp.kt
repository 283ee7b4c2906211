/*
 * Header for a drawer, with a title, optional back and close buttons, and a container for nested
 * content views. The two flags show or hide their button as they are assigned. onConfirm wires the
 * close button and showMessage sets the title, both through the ActionListener interface. Callers
 * add views to the nested container or clear it.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.ActionListener
import app.extensions.hide
import app.extensions.show
import app.resources.StringResources
import app.ui.binding.DrawerHeaderBinding
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

class DrawerHeaderViewImp(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), ActionListener{

    val binding: DrawerHeaderBinding = DrawerHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupCloseAccessibility()
    }

    /**
     * The clicked view is ignored; both helpers only run the given behavior.
     */
    private fun invokeBackBehavior(behavior: () -> Unit, @Suppress("UNUSED_PARAMETER") view: View){ behavior() }
    private fun invokeCloseBehavior(behavior: () -> Unit, @Suppress("UNUSED_PARAMETER") view: View){ behavior() }

    private fun setupCloseAccessibility() {
        AccessibilityUtils.addActionClick(
            binding.closeButton, context.getString(StringResources.close)
        )
    }

    var withBackButton = false
        set(value) {
            // Visibility changes as soon as the flag is assigned; both fields start false without
            // touching the buttons, so the layout's own visibility holds until the first
            // assignment.
            if(value) binding.backButton.show()
            else binding.backButton.hide()
            field = value
        }

    var withCloseButton = false
        set(value) {
            if(value) binding.closeButton.show()
            else binding.closeButton.hide()
            field = value
        }

    override fun onConfirm(behavior: () -> Unit) {
        // Each call replaces the previous close-button listener.
        binding.closeButton.setOnClickListener { invokeCloseBehavior(behavior, it) }
    }

    override fun showMessage(title: String) {
        binding.title.text = title
    }

    fun addContent(view: View) {
        binding.nestedViewContainer.addView(view)
    }

    fun clearContent(){
        binding.nestedViewContainer.removeAllViews()
    }

    fun setBackClickListener(behavior: () -> Unit){
        binding.backButton.setOnClickListener { invokeBackBehavior(behavior, it) }
    }

}
