package notifications

import android.os.Bundle

/**
 * The data of a push message as the notification shows it. Keys follow Marketing Cloud's push
 * payload: "title", "alert" for the text, "_od" for the link to open, "_mediaUrl" for the picture,
 * "_m" and "_r" for the delivery and message ids.
 */
class NotificationPayload(private val data: Map<String, String>) {

    val title: String?
        get() = data["title"]

    val body: String?
        get() = data["alert"] ?: data["body"]

    val url: String?
        get() = data["_od"] ?: data["url"]

    val imageUrl: String?
        get() = data["_mediaUrl"] ?: data["imageUrl"]

    val deliveryId: String?
        get() = data["_m"]

    val broadlogId: String?
        get() = data["_r"]

    /** Every data entry as a String extra, for the intents the notification fires. */
    val extras: Bundle
        get() = Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
}
