package app.crypto

/**
 * The SDK's preference stores: each has its own SharedPreferences file (SdkCore opens them in
 * enum order, EncryptedPrefs picks them by ordinal) and its own keystore alias.
 */
enum class PrefsKeys(val prefsName: String) {
    DEFAULT("sdk_default"),
    SETTINGS("sdk_settings"),
    SETTINGS_STORE("sdk_settings_store"),
    API_STATS("sdk_api_stats"),
    POLICY_STORE("sdk_policy"),
    INTEGRITY("sdk_integrity"),
    PASSKEY("sdk_passkey");

    val keyAlias: String get() = "${prefsName}_key"
}
