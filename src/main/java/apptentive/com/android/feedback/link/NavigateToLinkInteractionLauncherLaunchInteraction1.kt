/*
 * Defers a link navigation: invoking this function logs the interaction's URL at info level and
 * the whole interaction at debug level, then asks LinkNavigator to navigate.
 */
package apptentive.com.android.feedback.link

import apptentive.com.android.feedback.engagement.EngagementContext
import t8.Logger
import t8.LogSource

internal class NavigateToLinkInteractionLauncherLaunchInteraction1(
    private val interaction: NavigateToLinkInteraction,
    private val engagementContext: EngagementContext
) : Function0<Unit> {
    override fun invoke() {
        Logger.info(LogSource.tag, "Navigation attempt to URL/Deep Link: ${interaction.url}")
        Logger.debug(LogSource.tag, "Navigate to URL/Deep Link interaction data: $interaction")
        // The activity is read from the engagement context when invoke runs, not when the object
        // is built.
        LinkNavigator.navigate(engagementContext, engagementContext.appActivity, interaction)
    }
}
