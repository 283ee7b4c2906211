/*
 * Shows guest-services text in which one fixed character range becomes a link that calls
 * RefreshListener.onRefresh, and gives accessibility services the same action. setupWithListener
 * sets the spanned text first and then builds the accessibility label, which reads the title and
 * content text already in the views, so swapping the two calls would label the view with the
 * content that was there before. A link tap and an accessibility click both end in the same
 * onRefresh call.
 */
package com.evtetec.tdstoo.ui.compound_views.orderdetails

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import app.ui.binding.GuestServicesBinding
import app.ui.callback.RefreshListener
import app.resources.ColorResources
import app.resources.StringResources

class GuestServicesView constructor(context: Context): ConstraintLayout(context) {

    var binding = GuestServicesBinding.inflate(LayoutInflater.from(context), this, true)

    private fun getGuestServicesContent(): String {
        return resources.getString(StringResources.order_detail_guest_services_content)
    }

    private fun makeLinkSpan(guestServicesListener: RefreshListener): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                guestServicesListener.onRefresh()
            }
            /**
             * Calling super first keeps the remaining link styling; the link then loses its
             * underline and takes the link color.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context, ColorResources.blue_link)
            }
        }
    }

    private fun buildSpannableContent(guestServicesListener: RefreshListener): SpannableString {
        // Makes the link part of the content text clickable
        return SpannableString(getGuestServicesContent()).apply {
            // The span runs from index 59 up to but not including 73 of the loaded string, so that
            // string must be at least 73 characters long or setSpan throws;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
            setSpan(
                makeLinkSpan(guestServicesListener),
                59,
                73,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun setAccessibility(guestServicesListener: RefreshListener) {
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
        val accessibilityRole = context.getString(StringResources.accessibility_link_suffix)
        // For example, title "Help" and content "Call us" give "Help", a newline, then "Call us "
        // followed by the role suffix.
        val accessibleLabel = "${binding.guestServicesTitle.text}\n${binding.guestServicesContent.text} $accessibilityRole"
        val params = AccessibilityUtils.Builder(this, accessibleLabel).withRole(accessibilityRole)
                .withActionClickLabel(context.getString(StringResources.guest_services) + " " + accessibilityRole)
                .withCustomEvent(AccessibilityClickListener(guestServicesListener))
                .build()
        AccessibilityUtils.addAccessibilityDelegateParameters(params)
    }

    private fun setSpannableText(guestServicesListener: RefreshListener) {
        binding.guestServicesContent.apply {
            setText(buildSpannableContent(guestServicesListener), TextView.BufferType.SPANNABLE)
            // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, so
            // the link would not react.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setupWithListener(guestServicesListener: RefreshListener) {
        setSpannableText(guestServicesListener)
        setAccessibility(guestServicesListener)
    }

    /**
     * Adapts RefreshListener to the accessibility click callback, so an accessibility activation
     * triggers the same refresh as tapping the link.
     */
    class AccessibilityClickListener(private val refreshListener: RefreshListener) : AccessibilityUtils.OnAccessibilityClickedListener {
        override fun onAccessibilityClicked() {
            refreshListener.onRefresh()
        }
    }
}
