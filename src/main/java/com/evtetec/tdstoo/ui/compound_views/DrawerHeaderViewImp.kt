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

    /**
     * Declared before the init block because initializers run in order, and
     * setupCloseAccessibility needs the binding.
     */
    val binding: DrawerHeaderBinding = DrawerHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupCloseAccessibility()
    }

    private fun invokeBackBehavior(behavior: () -> Unit, @Suppress("UNUSED_PARAMETER") view: View){ behavior() }
    private fun invokeCloseBehavior(behavior: () -> Unit, @Suppress("UNUSED_PARAMETER") view: View){ behavior() }

    private fun setupCloseAccessibility() {
        AccessibilityUtils.addActionClick(
            binding.drawerHeaderCloseButton, context.getString(StringResources.close)
        )
    }

    /**
     * The initial false does not go through the setter, so until the first assignment the buttons
     * keep the visibility set in the layout.
     */
    override var withBackButton = false
        set(value) {
            if(value) binding.drawerHeaderBackButton.show()
            else binding.drawerHeaderBackButton.hide()
            field = value
        }

    override var withCloseButton = false
        set(value) {
            if(value) binding.drawerHeaderCloseButton.show()
            else binding.drawerHeaderCloseButton.hide()
            field = value
        }

    /**
     * Binds the close button; each call replaces the previous behavior.
     */
    override fun onConfirm(behavior: () -> Unit) {
        binding.drawerHeaderCloseButton.setOnClickListener { invokeCloseBehavior(behavior, it) }
    }

    override fun showMessage(title: String) {
        binding.title.text = title
    }

    /**
     * Appends to the container; clearContent removes everything added so far.
     */
    override fun addContent(view: View) {
        binding.nestedViewContainer.addView(view)
    }

    override fun clearContent(){
        binding.nestedViewContainer.removeAllViews()
    }

    override fun setBackClickListener(behavior: () -> Unit){
        binding.drawerHeaderBackButton.setOnClickListener { invokeBackBehavior(behavior, it) }
    }

}
