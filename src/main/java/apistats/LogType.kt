package apistats

import app.crypto.DataIdentifier

/**
 * The logs the SDK can collect, by the names the server configuration uses; each is collected
 * through its DeviceDataFields.LogFields identifier.
 */
enum class LogType(val logName: String) {
    ACCELEROMETER("accelerometer_logs"),
    APP_ACTIVITY_HISTORY("app_activity_history_logs"),
    AUGMENTED_DEVICE_INFO("augmented_device_info_logs"),
    BATTERY_INFO("battery_info_logs"),
    BLUETOOTH_INFO("bluetooth_info_logs"),
    CAMERA_INFO("camera_info_logs"),
    DEVICE_ACCESS("device_access_logs"),
    DEVICE_INFO("device_info_logs"),
    GPS_LOCATION("gps_location_logs"),
    POLLING_GPS_LOCATION("polling_gps_location_logs"),
    GRANTED_PERMISSIONS("granted_permissions_logs"),
    MALWARE_INFO("malware_info_logs"),
    NET_DATA_USAGE("net_data_usage_logs"),
    POWER_MANAGER("power_manager_logs"),
    ROOT_CHECK("root_check_logs"),
    ROOT_DEEP_CHECK("root_deep_check_logs"),
    SCREEN("screen_logs"),
    SPOOF_HISTORY("spoof_history_logs"),
    SYSTEM_SETTINGS("system_settings_logs"),
    TELEPHONY_INFO("telephony_info_logs"),
    WHITEBOX_POLICY("whitebox_policy_logs"),
    WIFI_CONNECTION("wifi_connection_logs");

    /** The LogFields identifier with this log's name. */
    val identifier: DataIdentifier?
        get() {
            // LogFields adds its identifiers to the field list when it is first touched.
            DeviceDataFields.LogFields.INSTANCE
            return DeviceDataFields.getFieldList().filterIsInstance<DataIdentifier>().firstOrNull { it.getName() == logName }
        }

    companion object {
        /** The log type named [name]; null when the SDK has none by that name. */
        @JvmStatic
        fun fromName(name: String): LogType? = values().firstOrNull { it.logName == name }
    }
}
