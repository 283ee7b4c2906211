/*
 * Shows the empty-bag state and inflates its binding when constructed. Its two buttons are wired
 * to an EmptyBagBehavior only when setBehavior is called. That call also sets up the sign-in
 * button's accessibility, so accessibility exists only after a behavior is supplied. For a
 * logged-in user, updateSignInVisibility hides the sign-in button and the not-logged-in text
 * together; otherwise it shows both.
 */
package com.evtetec.tdstoo.ui.wedgits.bag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import behaviors.EmptyBagBehavior
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.ui.binding.EmptyBagBinding
import app.resources.StringResources

class EmptyBagView(context: Context) : ConstraintLayout(context) {
    val emptyBagViewBinding: EmptyBagBinding


    fun setBehavior(emptyBagBehavior: EmptyBagBehavior) {
        setupAccessibility()
        emptyBagViewBinding.continueShoppingButton.setOnClickListener {
            emptyBagBehavior.onContinueShoppingClick()
        }
        emptyBagViewBinding.signInButton.setOnClickListener {
            emptyBagBehavior.onSignInClick()
        }
    }

    fun updateSignInVisibility(isLoggedUser: Boolean) {
        // One flag drives both views, so they always change together; GONE also releases their
        // layout space.
        emptyBagViewBinding.signInButton.visibility = if (isLoggedUser) GONE else View.VISIBLE
        emptyBagViewBinding.noLoggedUserText.visibility = if (isLoggedUser) GONE else View.VISIBLE
    }

    private fun setupAccessibility() {
        // The sign-in button is announced with the log-in text, followed by the button-role suffix
        // string.
        val logInButton = context.getString(StringResources.log_in)
        val role = context.getString(StringResources.accessibility_button_suffix)
        AccessibilityUtils.addAccessibilityDelegateParameters(
            AccessibilityUtils.Builder(emptyBagViewBinding.signInButton, logInButton)
                .withRole(role)
                .build()
        )
    }

    init {
        emptyBagViewBinding = EmptyBagBinding.inflate(LayoutInflater.from(context), this, false)
    }
}
