/*
 * Compound header that inflates its layout into itself and switches between a signed-out state
 * with a sign-in button and a signed-in welcome section showing the user's name. The init block
 * caches the needed children from the binding once. Callers then choose the state with
 * setHeaderVisibility, and set the click handler and the name through separate methods in any
 * order.
 */
package com.evtetec.tdstoo.ui.wedgits.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProfileHeaderBinding

class ProfileHeaderView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var logoutHeader: ConstraintLayout
    private var welcomeLayout: ConstraintLayout
    private var signInButton: Button
    private var accountInfoTitle: TextView
    private var userNameText: TextView

    init {
        val binding = ProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        logoutHeader = binding.profileInfoLogoutHeader
        welcomeLayout = binding.includedWelcomeLayout.container
        signInButton = binding.profileInfoLogoutSigninButton
        accountInfoTitle = binding.profileAccountInfoTitle
        userNameText = binding.includedWelcomeLayout.nameText
    }

    fun setHeaderVisibility(isVisible: Boolean) {
        // A true value shows the welcome block and the account title and hides the logout header,
        // while false does the reverse. The two states therefore never show together.
        logoutHeader.visibility = if (isVisible) GONE else VISIBLE
        welcomeLayout.visibility = if (isVisible) VISIBLE else GONE
        accountInfoTitle.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setSignInButtonListener(onClickListener: OnClickListener) {
        signInButton.setOnClickListener(onClickListener)
    }

    fun setUserNameText(userName: String) {
        userNameText.text = userName
    }
}
