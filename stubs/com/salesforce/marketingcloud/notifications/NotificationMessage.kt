// Stand-in for the Salesforce Marketing Cloud SDK's com.salesforce.marketingcloud.notifications.NotificationMessage:
// a Marketing Cloud push read from the message's data keys.
package com.salesforce.marketingcloud.notifications

data class NotificationMessage(
    val id: String,
    val title: String?,
    val alert: String,
    val url: String?,
    val payload: Map<String, String>?
) {
    companion object {
        /** Reads the SDK's keys: "_m" id, "title", "alert", "_od" open-direct url. */
        @JvmStatic
        fun fromData(data: Map<String, String>): NotificationMessage = NotificationMessage(
            id = data["_m"] ?: "",
            title = data["title"],
            alert = data["alert"] ?: "",
            url = data["_od"],
            payload = data
        )
    }
}
