package com.evtetec.tdstoo.utils.accessibility

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import app.resources.StringResources

/**
 * Accessibility helpers: spoken suffixes, roles and click labels for views, announcements and
 * delayed focus. Spoken texts come from the accessibility_* strings.
 */
object AccessibilityUtils {

    /** Key AndroidX uses for a node's role description. */
    private const val ROLE_DESCRIPTION_KEY = "AccessibilityNodeInfo.roleDescription"

    /** Called when TalkBack activates a view that carries a custom event. */
    interface OnAccessibilityClickedListener {
        fun onAccessibilityClicked()
    }

    /** What a view announces: its description, role, click label and custom click. */
    data class AccessibilityUtilsDelegateParams(
        val view: View,
        val contentDescription: String?,
        val role: String?,
        val actionClickLabel: String?,
        val customEvent: OnAccessibilityClickedListener?
    )

    class Builder(private val view: View, private val contentDescription: String?) {
        private var role: String? = null
        private var actionClickLabel: String? = null
        private var customEvent: OnAccessibilityClickedListener? = null

        fun withRole(role: String?): Builder = apply { this.role = role }

        fun withActionClickLabel(label: String?): Builder = apply { this.actionClickLabel = label }

        fun withCustomEvent(listener: OnAccessibilityClickedListener?): Builder = apply { this.customEvent = listener }

        fun build(): AccessibilityUtilsDelegateParams =
            AccessibilityUtilsDelegateParams(view, contentDescription, role, actionClickLabel, customEvent)
    }

    @JvmStatic
    fun isAccessibilityEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return manager?.isEnabled == true
    }

    /** Applies the description, role, click label and custom click of the params to their view. */
    @JvmStatic
    fun addAccessibilityDelegateParameters(params: AccessibilityUtilsDelegateParams) {
        params.contentDescription?.let { params.view.contentDescription = it }
        params.view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                params.role?.let { info.extras.putCharSequence(ROLE_DESCRIPTION_KEY, it) }
                params.actionClickLabel?.let {
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, it))
                }
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                val listener = params.customEvent
                if (action == AccessibilityNodeInfo.ACTION_CLICK && listener != null) {
                    listener.onAccessibilityClicked()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }
    }

    /** As above; a view that is not visible is hidden from screen readers instead. */
    @JvmStatic
    fun addAccessibilityDelegateParameters(params: AccessibilityUtilsDelegateParams, isVisible: Boolean) {
        if (isVisible) {
            params.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            addAccessibilityDelegateParameters(params)
        } else {
            params.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /** Replaces whatever accessibility behaviour the view had with the one the params describe. */
    @JvmStatic
    fun replaceAccessibilityAction(params: AccessibilityUtilsDelegateParams) {
        params.view.accessibilityDelegate = null
        addAccessibilityDelegateParameters(params)
    }

    /** Gives the view's click action a spoken label, e.g. "double tap to share". */
    @JvmStatic
    fun addActionClick(view: View, actionLabel: String?) {
        addAccessibilityDelegateParameters(Builder(view, null).withActionClickLabel(actionLabel).build())
    }

    @JvmStatic
    fun addButtonSuffix(view: View, text: String?) {
        view.contentDescription = withSuffix(view.context, text, StringResources.accessibility_button_suffix)
    }

    @JvmStatic
    fun addButtonSuffix(view: View, textResId: Int) {
        addButtonSuffix(view, view.context.getString(textResId))
    }

    @JvmStatic
    fun addDisabledSuffix(view: View, textResId: Int) {
        view.contentDescription =
            withSuffix(view.context, view.context.getString(textResId), StringResources.accessibility_button_disabled_suffix)
    }

    @JvmStatic
    fun addLinkSuffix(view: View, text: String?) {
        view.contentDescription = withSuffix(view.context, text, StringResources.accessibility_link_suffix)
    }

    @JvmStatic
    fun setViewContentDescription(view: View, contentDescription: String?) {
        view.contentDescription = contentDescription
    }

    /** Drops the view's click action from what TalkBack reads, so "double tap to activate" is not spoken. */
    @JvmStatic
    fun removeDoubleTapToActivateSuffix(view: View) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
                info.isClickable = false
            }
        }
    }

    /** Reads the field as its label followed by its (dash-spoken) content. */
    @JvmStatic
    fun addTextInputLayoutAccessibility(view: View, text: String?, label: String?) {
        view.contentDescription = listOfNotNull(label, text).filter { it.isNotEmpty() }.joinToString(" ")
    }

    @JvmStatic
    fun announceText(context: Context?, className: String?, text: String?) {
        if (context == null || text.isNullOrEmpty() || !isAccessibilityEnabled(context)) return
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.className = className
        event.packageName = context.packageName
        event.text.add(text)
        manager.sendAccessibilityEvent(event)
    }

    @JvmStatic
    fun setTitleAndAnnounceScreen(activity: Activity, title: String?) {
        activity.title = title
        activity.window?.decorView?.announceForAccessibility(title)
    }

    /** Moves accessibility focus to the view once the delay has passed. */
    @JvmStatic
    fun sendPostDelayForFocus(view: View?, delayMillis: Int) {
        view?.postDelayed({
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, delayMillis.toLong())
    }

    /** Spaces out digit runs so they are read one by one: "123" becomes "1 2 3". */
    @JvmStatic
    fun addSpacesBetweenNumbers(text: String): String =
        text.replace(Regex("(?<=\\d)(?=\\d)"), " ")

    /** Adds a comma pause after each number, so an address number is not run into the next word. */
    @JvmStatic
    fun addCommaAfterDigits(text: String, context: Context): String =
        text.replace(Regex("(\\d+)(?=\\s)"), "$1" + context.getString(StringResources.accessibility_comma_separator))

    /** Like addCommaAfterDigits, but keeps a range such as "3-5" together before the pause. */
    @JvmStatic
    fun addCommaAfterDigitsForRange(text: String, context: Context): String =
        getHyphenTextAsDash(addCommaAfterDigits(text, context), context)

    /** Speaks hyphens as the word for a dash. */
    @JvmStatic
    fun getHyphenTextAsDash(text: String, context: Context): String =
        text.replace("-", " " + context.getString(StringResources.accessibility_dash) + " ")

    private fun withSuffix(context: Context, text: String?, suffixResId: Int): String {
        val suffix = context.getString(suffixResId)
        return if (text.isNullOrEmpty()) suffix else "$text $suffix"
    }
}
