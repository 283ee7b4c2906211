/*
 * Describes an error shown to the user and turns it into a fixed event type and a map of string
 * attributes for error logging.
 */
package com.evtetec.wdpro.analytics

data class GuestFacingErrorEvent(
    val errorDescription: String,
    val screenName: String,
    val displayType: DisplayType,
    val errorCategory: String,
    val errorInfo: String?,
    val conversationID: String? = null
) {
    /**
     * Every instance returns the same value, taken from the companion constant.
     */
    val eventType: String
        get() = EVENT_TYPE
    enum class DisplayType(name: String) {
        SCREEN(MODULE_EVENT_SCREEN_NAME),
        BANNER(MODULE_EVENT_BANNER_NAME);
    }

    /**
     * The map is rebuilt on each read. The four required fields are always present, and errorInfo
     * and conversationID are added only when they are non-null and non-empty.
     */
    val eventAttributes: Map<String, String>
        get() {
            val eventAttributes = HashMap<String, String>()
            eventAttributes[ATTRIBUTE_ERROR_DESCRIPTION_KEY] = errorDescription
            eventAttributes[ATTRIBUTE_SCREEN_NAME_KEY] = screenName
            // The stored value is the enum constant's own name, such as "SCREEN" or "BANNER".
            eventAttributes[ATTRIBUTE_DISPLAY_TYPE_KEY] = displayType.name
            eventAttributes[ATTRIBUTE_ERROR_CATEGORY_KEY] = errorCategory
            errorInfo?.takeIf { it.isNotEmpty() }?.let { errorInfo ->
                eventAttributes[ATTRIBUTE_ERROR_INFO] = errorInfo
            }
            conversationID?.takeIf { it.isNotEmpty() }?.let { conversationID ->
                eventAttributes[ATTRIBUTE_CONVERSATION_ID] = conversationID
            }

            return eventAttributes
        }

    /**
     * The public attribute keys are the same ones eventAttributes writes into the map.
     */
    companion object {
        private const val EVENT_TYPE = "Guest_Facing_Error"
        private const val MODULE_EVENT_SCREEN_NAME = "ScreenError"
        private const val MODULE_EVENT_BANNER_NAME = "BannerError"
        const val ATTRIBUTE_ERROR_DESCRIPTION_KEY = "errorDescription"
        const val ATTRIBUTE_SCREEN_NAME_KEY = "screenName"
        const val ATTRIBUTE_DISPLAY_TYPE_KEY = "displayType"
        const val ATTRIBUTE_ERROR_CATEGORY_KEY = "errorCategory"
        const val ATTRIBUTE_ERROR_INFO = "errorInfo"
        const val ATTRIBUTE_CONVERSATION_ID = "conversationID"
    }
}
