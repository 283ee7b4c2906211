/*
 * Builds a NavigateToLinkInteraction from raw interaction data, copying its id and reading url and
 * target from the configuration.
 */
package apptentive.com.android.feedback.link

import apptentive.com.android.feedback.engagement.interactions.InteractionData
import apptentive.com.android.feedback.engagement.interactions.InteractionTypeConverter
import t8.optString
import t8.requireString

/**
 * Converts interaction data into NavigateToLinkInteraction type.
 */
class NavigateToLinkInteractionTypeConverter : InteractionTypeConverter<NavigateToLinkInteraction> {
    override fun convert(data: InteractionData): NavigateToLinkInteraction {
        // The url goes through requireString and the target through optString, whose result
        // Target.parse turns into a Target value.
        return NavigateToLinkInteraction(
            id = data.id,
            url = requireString(data.configuration, "url"),
            target = NavigateToLinkInteraction.Target.parse(
                optString(data.configuration, "target")
            )
        )
    }
}
