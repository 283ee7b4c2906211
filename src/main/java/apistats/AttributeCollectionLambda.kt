/*
 * Reads battery fields from a Bundle of extras and records each one as a named JSON entry in a
 * BatteryAttributeCollector.CollectionScope. invoke calls collect once per attribute, in a fixed
 * order. collect first asks the scope for an existing attribute by that name; if none is found, it
 * runs the reader lambda and hands a successful result to putValue, which writes it into the
 * scope's JSON builder. Integer codes for health, plugged and status become constant names. A
 * reader that throws is logged and marked on the scope, and the remaining attributes are still
 * collected.
 */
package apistats

import android.os.BatteryManager
import android.os.Bundle
import apistats.BatteryAttributeCollector.CollectionScope
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.put

class AttributeCollectionLambda(private val extras: Bundle) {

    suspend operator fun invoke(scope: CollectionScope) {
        collect(scope, "health") {
            // A missing "health" key gives -1, which matches no branch and so becomes
            // BATTERY_HEALTH_UNKNOWN.
            when (extras.getInt("health", -1)) {
                BatteryManager.BATTERY_HEALTH_COLD -> "BATTERY_HEALTH_COLD"
                BatteryManager.BATTERY_HEALTH_DEAD -> "BATTERY_HEALTH_DEAD"
                BatteryManager.BATTERY_HEALTH_GOOD -> "BATTERY_HEALTH_GOOD"
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> "BATTERY_HEALTH_OVERHEAT"
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "BATTERY_HEALTH_OVER_VOLTAGE"
                BatteryManager.BATTERY_HEALTH_UNKNOWN -> "BATTERY_HEALTH_UNKNOWN"
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE ->
                    "BATTERY_HEALTH_UNSPECIFIED_FAILURE"
                else -> "BATTERY_HEALTH_UNKNOWN"
            }
        }

        // Missing level, scale, temperature or voltage keys are recorded as 0 rather than omitted.
        collect(scope, "level") { extras.getInt("level", 0) }

        collect(scope, "plugged") {
            when (extras.getInt("plugged", -1)) {
                // 0 is matched by a literal because no constant is used for it, and a missing key
                // (-1) falls through to the same label.
                0 -> "BATTERY_NOT_PLUGGED"
                BatteryManager.BATTERY_PLUGGED_AC -> "BATTERY_PLUGGED_AC"
                BatteryManager.BATTERY_PLUGGED_DOCK -> "BATTERY_PLUGGED_DOCK"
                BatteryManager.BATTERY_PLUGGED_USB -> "BATTERY_PLUGGED_USB"
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> "BATTERY_PLUGGED_WIRELESS"
                else -> "BATTERY_NOT_PLUGGED"
            }
        }

        collect(scope, "present") { extras.getBoolean("present", false) }

        collect(scope, "scale") { extras.getInt("scale", 0) }

        collect(scope, "status") {
            when (extras.getInt("status", -1)) {
                BatteryManager.BATTERY_STATUS_CHARGING -> "BATTERY_STATUS_CHARGING"
                BatteryManager.BATTERY_STATUS_DISCHARGING -> "BATTERY_STATUS_DISCHARGING"
                BatteryManager.BATTERY_STATUS_FULL -> "BATTERY_STATUS_FULL"
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "BATTERY_STATUS_NOT_CHARGING"
                BatteryManager.BATTERY_STATUS_UNKNOWN -> "BATTERY_STATUS_UNKNOWN"
                else -> "BATTERY_STATUS_UNKNOWN"
            }
        }

        // With a null default, a missing key yields null, which putValue writes as JsonNull.
        collect(scope, "technology") { extras.getString("technology", null) }

        collect(scope, "temperature") { extras.getInt("temperature", 0) }

        collect(scope, "voltage") { extras.getInt("voltage", 0) }
    }

    private fun collect(scope: CollectionScope, name: String, read: () -> Any?) {
        // When the scope already holds an attribute by this name, it is reused and the reader is
        // never run.
        val attribute = CollectionScope.findAttribute(scope, name, emptyList())
        if (attribute != null) {
            scope.attributes().add(attribute)
        } else {
            // A failed read is logged and recorded on the scope; storing the value is not guarded.
            val result = runCatching(read)
            // A successful null result still reaches putValue, so the key is written.
            if (result.isSuccess) {
                putValue(scope, name, result.getOrNull())
            }
            result.exceptionOrNull()?.let { throwable ->
                JournalLog.DIAGNOSTIC_INSTANCE.recordDebug("Collection of attribute " +
                        "$name failed.")
                JournalLog.DIAGNOSTIC_INSTANCE.recordError(throwable)
                // The failure is logged before it is marked, and nothing is written for this name.
                CollectionScope.markFailed(scope, name, throwable)
            }
        }
    }

    private fun putValue(scope: CollectionScope, name: String, value: Any?) {
        // Int values from getInt reach the Number branch and Boolean values from getBoolean reach
        // the Boolean branch.
        when (value) {
            null -> CollectionScope.jsonBuilder(scope).put(name, JsonNull)
            is String -> CollectionScope.jsonBuilder(scope).put(name, value)
            is Number -> CollectionScope.jsonBuilder(scope).put(name, value)
            is Boolean -> CollectionScope.jsonBuilder(scope).put(name, value)
            is JsonElement -> CollectionScope.jsonBuilder(scope).put(name, value)
            else -> throw IllegalArgumentException("The following value is of an " +
                    "unsupported type: $value")
        }
    }
}
