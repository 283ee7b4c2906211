/*
 * Turns the referring parameters of an opened link into an analytics payload. getHeaders copies
 * five link attributes into fixed header fields and adds a session event, while the body, error
 * body and content type are constants. Every value is read from the JSONObject passed at
 * construction, and each read falls back to an empty string instead of failing.
 */
package analytics.branch

import app.analytics.event.ErrorResponse
import app.extensions.optStringOrNull
import com.google.common.base.Optional
import org.json.JSONException
import org.json.JSONObject

class BranchLinkAnalytics(private val referringParams: JSONObject) : ErrorResponse {
  /**
   * Wraps the lookup so that a malformed flag gives an empty event instead of throwing; only the
   * stack trace is printed.
   */
  private fun getSessionEvent(firstSessionObject: JSONObject): String {
    return try {
      getFirstSessionEventName(firstSessionObject)
    } catch (jsonException: JSONException) {
      jsonException.printStackTrace()
      ""
    }
  }

  @Throws(JSONException::class)
  private fun getFirstSessionEventName(firstSessionObject: JSONObject): String {
    // An absent flag gives "", true gives "event27" and false gives "event28". getBoolean also
    // accepts the strings "true" and "false", and throws JSONException for any other value.
    return if (firstSessionObject.has(KeyFirstSessionEvent)) {
      (if (firstSessionObject.getBoolean(KeyFirstSessionEvent)) "event27" else "event28")
    } else ""
  }

  private fun getReferringParam(param: String): String {

    // A missing or null parameter becomes "", so all six header keys are always present in the
    // map.
    return referringParams.optStringOrNull(param).orEmpty()
  }

  override fun getErrorBody(): Optional<*> {
    return Optional.absent<Any>()
  }

  override fun getHeaders(): Map<String, String> {
    return mutableMapOf(
      BranchFeatureKeyField to getReferringParam(BranchFeatureKey),
      BranchChannelKeyField to getReferringParam(BranchChannelKey),
      BranchCampaignKeyField to getReferringParam(BranchCampaignKey),
      BranchMarketingTitleKeyField to getReferringParam(BranchMarketingTitleKey),
      BranchLinkKeyField to getReferringParam(BranchReferringLinkKey),
      EVENTS to getSessionEvent(referringParams)
    )
  }

  override fun getBody(): String {
    return "BranchLink"
  }

  override fun getContentType(): Optional<*>
    = Optional.absent<Any>()

  companion object {
    private const val KeyFirstSessionEvent = "+is_first_session"

    private const val BranchReferringLinkKey = "~referring_link"
    private const val BranchFeatureKey = "~feature"
    private const val BranchChannelKey = "~channel"
    private const val BranchCampaignKey = "~campaign"
    private const val BranchMarketingTitleKey = "\$marketing_title"

    private const val BranchFeatureKeyField = "branchfeature"
    private const val BranchChannelKeyField = "branchchannel"
    private const val BranchCampaignKeyField = "branchcampaign"
    private const val BranchMarketingTitleKeyField = "branchmarketingtitle"
    private const val BranchLinkKeyField = "branchlink"
    private const val EVENTS = "&&events"
  }
}
