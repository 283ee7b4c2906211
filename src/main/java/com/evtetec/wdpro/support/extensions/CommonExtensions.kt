/*
 * Extension helpers bind optional data to Android views. The text setters hide a TextView when
 * there is nothing to show, hex strings become icon glyphs and colors, and setupAction wires a
 * CTA's text and click to an ActionHandler. The JvmName functions let Java callers reach the same
 * logic.
 */
package com.evtetec.wdpro.support.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.views.DebouncedOnClickListener

/**
 * Text is set only when it is non-empty, so a hidden view keeps its earlier text.
 */
fun TextView.setTextWithVisibilityToggle(text: CharSequence?, visibilityOnNull: Int = View.GONE) = setVisibility(
    if (text.isNullOrEmpty()) {
        visibilityOnNull
    } else {
        setText(text)
        View.VISIBLE
    }
)

fun TextView.setTextWithVisibilityToggle(text: String?, visibilityOnNull: Int = View.GONE) = setVisibility(
    if (text.isNullOrEmpty()) {
        visibilityOnNull
    } else {
        setText(text)
        View.VISIBLE
    }
)

/**
 * True only when both CTAs carry DeepLink actions with equal urls; a null on either side gives
 * false.
 */
fun CTA?.isDeeplinkSame(cta: CTA?): Boolean =
    this?.action is Action.DeepLink && cta?.action is Action.DeepLink && this.action.url == cta.action.url

@JvmName("isDeeplinkSameOf")
fun isDeeplinkSame(cta: CTA?, other: CTA?): Boolean = cta.isDeeplinkSame(other)

@JvmName("setTextWithVisibilityToggleOf")
fun setTextWithVisibilityToggle(view: TextView, text: String?) = view.setTextWithVisibilityToggle(text)

fun TextView.setPeptasiaIcon(iconText: String?, tintBackgroundColor: String? = null, textColor: String? = null) {
    val resolvedText: String? = if (iconText == null) {
        null
    } else {
        if (ImageUtils.isIconHex(iconText)) {
            // A hex code such as "e900" becomes the single character 0xE900; if parsing fails the
            // result is null and the view is hidden.
            iconText.toIntOrNull(16)?.toChar()?.toString()
        } else {
            iconText
        }
    }
    setTextWithVisibilityToggle(resolvedText, visibilityOnNull = View.GONE)
    tintBackgroundColor?.toColor()?.let {
        backgroundTintList = ColorStateList.valueOf(it)
    }
    textColor?.toColor()?.let {
        setTextColor(it)
    }
}

fun View.setupAction(
    cta: CTA?,
    actionHandler: ActionHandler,
    isClickEnabled: Boolean = true,
    visibilityOnNull: Int = View.GONE
) {
    // With a CTA, only TextViews have their visibility changed; without one, only the visibility
    // is set and any earlier click listener stays.
    cta?.let {
        if (this is TextView) setTextWithVisibilityToggle(cta.text.text)
        if (isClickEnabled) {
            setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View?) {
                    actionHandler.handleAction(cta.action, cta.analytics, cta.forceAnalyticsKeys ?: emptySet())
                }
            })
        }
    } ?: run { visibility = visibilityOnNull }
}

fun String.toColor(): Int? = try {
    // A missing leading '#' is added, so "ff0000" and "#ff0000" parse the same; parse errors
    // return null instead of throwing.
    if (this.isNotEmpty() && this[0] == '#') Color.parseColor(this) else Color.parseColor("#${this}")
} catch (e: IllegalArgumentException) {
    null
}
