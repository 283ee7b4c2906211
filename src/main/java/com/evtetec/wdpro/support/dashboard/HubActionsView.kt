/*
 * Supplies ActionsView with the sub-hub actions layout and binds up to two call-to-action views
 * through the inherited setupAction.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.util.AttributeSet

import com.evtetec.wdpro.support.R

class HubActionsView constructor(context: Context,
    attrs: AttributeSet? = null) : ActionsView(context, attrs) {
    override fun layoutResId(): Int {
        return R.layout.template_sub_hub_actions
    }

    /**
     * A null CTA skips setupAction for its matching view, leaving that view as it was.
     */
    override fun setActions(dataModelPrimary: CTA?, dataModelSecondary: CTA?,
                            actionHandler: ActionHandler, primaryAccessibility: Boolean, secondaryAccessibility: Boolean) {
        dataModelPrimary?.let { setupAction(tmpsubactsPrimary, it, actionHandler) }
        dataModelSecondary?.let { setupAction(tmpsubactsSecondary, it, actionHandler) }
    }
}
