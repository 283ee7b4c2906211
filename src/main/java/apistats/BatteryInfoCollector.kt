package apistats

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.crypto.UniqueIdProvider
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray

/**
 * Produces the battery attributes under the battery provider scope. The returned array holds at
 * most one object.
 */
class BatteryInfoCollector(private val appContext: Context) :
        UniqueIdProvider(DeviceDataFields.LogFields.batteryInfoLogs) {
    // Field to collect battery attributes.
    private val collector: BatteryAttributeCollector = BatteryAttributeCollector(appContext, false)

    /**
     * Returns an empty array when no battery intent is sticky or when it carries no extras.
     */
    override suspend fun queryId(): JsonArray {
        var jsonObject: JsonObject? = null

        // Read the sticky battery intent without registering a receiver.
        val batteryStatus: Intent? =
                appContext.registerReceiver(
                        null,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                )
        // Collect the attributes only when the intent carries extras.
        batteryStatus?.extras?.let {
            jsonObject = collector.collectAttributes(AttributeCollectionLambda(it)::invoke)
        }

        // Build JSON array, adding the JSON object when present.
        return buildJsonArray {
            jsonObject?.let {
                add(it)
            }
        }
    }
}
