/*
 * Wraps a CTA with an optional rich-text description; a second constructor builds the CTA from
 * text, icon, link and analytics.
 */
package com.evtetec.wdpro.support.ftue

import com.evtetec.wdpro.facility.model.DynamicAnalytics
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.Text

class DescriptionModel(
    val cta: CTA,
    val descriptionRichText: String? = null
) {

    /**
     * A null url becomes a deep link to an empty string, so the built CTA always carries a
     * DeepLink action.
     */
    constructor(
        text: Text,
        icon: String?,
        url: String?,
        analytics: DynamicAnalytics?,
        descriptionRichText: String? = null
    ) : this(
        CTA(
            text = text,
            action = Action.DeepLink(url ?: ""),
            iconUrl = icon,
            dynamicAnalytics = analytics
        ),
        descriptionRichText = descriptionRichText
    )
}
