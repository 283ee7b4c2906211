/*
 * Inflates a layout holding a primary HyperionButton and a secondary TextView, binds up to two CTA
 * models to them, and recolors them. setActions decides which actions are visible and, through a
 * ConstraintSet on the root layout, pins the secondary action to the right edge when a primary
 * exists or to the left edge when it stands alone. Each shown action goes through setupAction,
 * which sets text, enabled state, content description and a debounced click that forwards to the
 * ActionHandler. The color methods take resource ids, hex strings or CTA hex fields, and
 * checkSetCtaColors applies CTA colors only when either model carries one.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.ViewUtil
import com.evtetec.wdpro.support.views.DebouncedOnClickListener
import com.evtetec.wdpro.support.views.HyperionButton
import com.evtetec.wdpro.support.views.HyperionColor
import com.evtetec.wdpro.support.views.SecondaryButtonStyle

open class ActionsView constructor(
        context: Context,
        attrs: AttributeSet?=null)
    : ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init from the inflated layout; the `as` casts throw ClassCastException if
     * the layout's views have other types.
     */
    var tmpsubactsPrimary: HyperionButton
    var tmpsubactsSecondary: TextView

    init {
        // attachToRoot is true, so the returned view is this layout itself and findViewById
        // searches the freshly inflated children.
        val view = LayoutInflater.from(context).inflate(layoutResId(), this, true)
        tmpsubactsPrimary = view.findViewById<View>(R.id.tmpsubacts_primary) as HyperionButton
        tmpsubactsSecondary = view.findViewById<View>(R.id.tmpsubacts_secondary) as TextView
    }

    /**
     * An override must still supply tmpsubacts_primary as a HyperionButton, tmpsubacts_secondary
     * as a TextView and a tmpsubacts_root ConstraintLayout, because init and setActions look them
     * up by these ids.
     */
    open fun layoutResId(): Int {
        return R.layout.template_sub_actions
    }

    /**
     * There are four cases. With both CTAs, both are shown and the secondary is pinned right. With
     * only a primary, the secondary is hidden. With only a secondary, the primary is hidden and
     * the secondary is pinned left. With neither, both are hidden. A true accessibility flag sets
     * that view to IMPORTANT_FOR_ACCESSIBILITY_NO.
     */
    open fun setActions(
            dataModelPrimary: CTA?,
            dataModelSecondary: CTA?,
            actionHandler: ActionHandler,
            primaryAccessibility: Boolean = false,
            secondaryAccessibility: Boolean = false)  {
        if (dataModelPrimary != null) {
            setupAction(tmpsubactsPrimary, dataModelPrimary, actionHandler)
            if (primaryAccessibility) {
                tmpsubactsPrimary.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            if (dataModelSecondary != null) {
                setupAction(tmpsubactsSecondary, dataModelSecondary, actionHandler)
                if (secondaryAccessibility) {
                    tmpsubactsSecondary.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                }

                // Pin the secondary action to the right edge of the root layout
                ConstraintSet().apply {
                    val rootId = R.id.tmpsubacts_root
                    val constraintLayout = findViewById<ConstraintLayout>(rootId)
                    // Cloning copies the root's current constraints, so only the secondary's
                    // horizontal anchor changes when applyTo writes them back.
                    clone(constraintLayout)

                    // The left anchor is cleared first so the secondary is held only by the right
                    // edge rather than stretched between two anchors.
                    clear(
                        tmpsubactsSecondary.id,
                        ConstraintSet.LEFT
                    )

                    connect(
                        tmpsubactsSecondary.id,
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT,
                        0
                    )
                    applyTo(constraintLayout)
                }
            } else {
                // setupAction makes views VISIBLE, so hiding here undoes an earlier binding when
                // the same view is reused for a new model.
                tmpsubactsSecondary.visibility = View.GONE
            }
        } else {
            tmpsubactsPrimary.visibility = View.GONE
            if (dataModelSecondary != null) {
                setupAction(tmpsubactsSecondary, dataModelSecondary, actionHandler)
                if (secondaryAccessibility) {
                    tmpsubactsSecondary.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                }

                // Without a primary action, pin the secondary action to the left edge
                ConstraintSet().apply {
                    val rootId = R.id.tmpsubacts_root
                    val constraintLayout = findViewById<ConstraintLayout>(rootId)
                    clone(constraintLayout)

                    // This mirrors the two-action branch: the right anchor is dropped so that the
                    // left connection alone places the view.
                    clear(
                        tmpsubactsSecondary.id,
                        ConstraintSet.RIGHT
                    )

                    connect(
                        tmpsubactsSecondary.id,
                        ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT
                    )

                    applyTo(constraintLayout)
                }
            } else {
                tmpsubactsSecondary.visibility = View.GONE
            }
        }
    }

    /**
     * Every call resets visibility, text, enabled state, description and listener, so rebinding a
     * view fully replaces its previous CTA.
     */
    protected fun setupAction(vw: TextView, cta: CTA, actionHandler: ActionHandler) {
        vw.visibility = View.VISIBLE
        vw.text = cta.text.text
        vw.isEnabled = cta.enabled
        // A Button gets the no_button_text string, any other TextView gets the button string; the
        // argument is accessibilityText, falling back to the display text.
        val buttonDescription = context.getString(
            if(vw is Button) R.string.accessibility_dashboard_no_button_text else R.string.accessibility_dashboard_button,
            cta.text.accessibilityText ?: cta.text.text)
        // listOfNotNull drops a null hint, and joinToString separates with ", ". A description "D"
        // with hint "H" gives "D, H", while a null hint leaves just "D".
        vw.contentDescription = listOfNotNull(buttonDescription, cta.accessibleHint).joinToString()

        vw.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View?) {
                // A null forceAnalyticsKeys is passed on as an empty set, so the handler never
                // receives null keys.
                actionHandler.handleAction(cta.action, cta.analytics, cta.forceAnalyticsKeys ?: emptySet())
            }
        })
    }

    /**
     * The annotation gives Java callers a one-argument form where activeColor defaults to white.
     * Both arguments are color resource ids, resolved against the current theme.
     */
    @JvmOverloads
    fun setPrimaryButtonColor(color: Int, activeColor: Int = R.color.white) {
        tmpsubactsPrimary.setCustomColors(
            HyperionColor(
                ResourcesCompat.getColor(resources, android.R.color.transparent, context.theme),
                ResourcesCompat.getColor(resources, color, context.theme),
                ResourcesCompat.getColor(resources, R.color.hub_pill_disabled_fill, context.theme)
            ),
            HyperionColor(
                ResourcesCompat.getColor(resources, color, context.theme),
                ResourcesCompat.getColor(resources, activeColor, context.theme),
                ResourcesCompat.getColor(resources, R.color.hub_pill_disabled_text, context.theme)
            ),
            HyperionColor(
                ResourcesCompat.getColor(resources, color, context.theme),
                Color.TRANSPARENT,
                ResourcesCompat.getColor(resources, R.color.hub_pill_disabled_fill, context.theme)
            )
        )
    }

    /**
     * color is a resource id. mutate() keeps the tint from spreading to other users of the same
     * drawable state. Null slots among the four compound drawables are skipped.
     */
    fun setSecondaryButtonColor(color: Int) {
        tmpsubactsSecondary.setTextColor(ContextCompat.getColor(context, color))
        tmpsubactsSecondary.compoundDrawables.forEach { drawable ->
            drawable?.mutate()?.colorFilter =
                    PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        }
    }

    fun setSecondaryButtonColor(colorString: String) {
        // Any parse failure, such as a malformed hex string, falls back to the black resource
        // instead of throwing.
        val color = try {
            Color.parseColor(colorString)
        } catch(e: Exception) {
            ContextCompat.getColor(context, R.color.black)
        }
        tmpsubactsSecondary.setTextColor(color)
        tmpsubactsSecondary.compoundDrawables.forEach { drawable ->
            drawable?.mutate()?.colorFilter =
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    fun setSecondaryButtonColor(cta: CTA) {
        // An enabled CTA uses defaultColorHex and a disabled one uses disabledColorHex; either may
        // be null, and black is the fallback passed on.
        val colorString = when {
            cta.enabled -> cta.defaultColorHex
            else -> cta.disabledColorHex
        }
        val color = ViewUtil.computeEffectiveColor(tmpsubactsSecondary.context, colorString, R.color.black)
        tmpsubactsSecondary.setTextColor(color)
        tmpsubactsSecondary.compoundDrawables.forEach { drawable ->
            drawable?.mutate()?.colorFilter =
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    fun setPrimaryButtonColor(cta: CTA) {
        tmpsubactsPrimary.setButtonProperties(cta)
    }

    /**
     * Assigning paintFlags replaces every flag. The regular style or null gives plain anti-aliased
     * text, and any other style adds an underline.
     */
    fun applySecondaryButtonStyle(style: SecondaryButtonStyle?) {
        when (style) {
            SecondaryButtonStyle.regular, null -> tmpsubactsSecondary.paintFlags = Paint.ANTI_ALIAS_FLAG
            else -> tmpsubactsSecondary.paintFlags =
                    Paint.ANTI_ALIAS_FLAG or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * All three arguments are resource ids. The text color is always set, but pill styling applies
     * only when the secondary is a PillButton. Its enabled state is read at call time, so calling
     * after setActions reflects the bound CTA.
     */
    fun setSecondaryButtonFilled(defaultColor: Int, textColor: Int, onPressedColor: Int) {
        tmpsubactsSecondary.setTextColor(ContextCompat.getColor(context, textColor))
        (tmpsubactsSecondary as? PillButton)?.let { button ->
            if (button.isEnabled) {
                button.setDefaultColor(ContextCompat.getColor(context, textColor))
                button.setBorderColor(ContextCompat.getColor(context, defaultColor))
                button.setFillColor(ContextCompat.getColor(context, onPressedColor))
            } else {
                button.setDefaultColor(ContextCompat.getColor(context, R.color.hub_pill_disabled_text))
                button.setBorderColor(ContextCompat.getColor(context, R.color.hub_pill_disabled_fill))
                button.setFillColor(ContextCompat.getColor(context, R.color.hub_pill_disabled_fill))
            }
            button.setBorderFillStyle()
        }
    }
    fun checkSetCtaColors(primaryCta: CTA?, secondaryCta: CTA?): Boolean {
        // If either CTA has any color, both non-null CTAs are recolored, even one that has no
        // colors of its own; the return value reports whether this happened.
        if (hasUserColors(primaryCta) || hasUserColors(secondaryCta)) {
            primaryCta?.let { setPrimaryButtonColor(primaryCta) }
            secondaryCta?.let { setSecondaryButtonColor(secondaryCta) }
            return true
        }
        return false
    }

    /**
     * A null CTA yields false; otherwise any one of the nine hex fields being non-null yields
     * true.
     */
    fun hasUserColors(cta: CTA?): Boolean {
        return (cta != null &&
                (cta.defaultBackgroundColorHex != null
                        || cta.defaultBorderColorHex != null
                        || cta.defaultColorHex != null
                        || cta.activeBackgroundColorHex != null
                        || cta.activeBorderColorHex != null
                        || cta.activeColorHex != null
                        || cta.disabledBackgroundColorHex != null
                        || cta.disabledBorderColorHex != null
                        || cta.disabledColorHex != null))
    }
}
