package app.crypto

import com.google.gson.reflect.TypeToken

/**
 * The licence's entitlements and switched-on features, as the server's settings left them in the
 * encrypted settings store (JSON lists of names under "entitlements" and "entitlementFeatures").
 * Nothing stored yet means nothing is known: the caller's default applies for an entitlement and a
 * feature counts as off.
 */
class EntitlementStore(private val storage: EncryptedPrefs, private val serializer: JsonCodec) {

    private fun storedNames(key: String): List<String>? {
        val raw = storage.getDecryptedString(PrefsKeys.SETTINGS_STORE, key) ?: return null
        return serializer.fromJsonString<List<String>>(raw, object : TypeToken<List<String>>() {}.type)
    }

    fun isEntitlementEnabled(entitlement: Entitlement, default: Boolean): Boolean =
        storedNames("entitlements")?.contains(entitlement.name) ?: default

    fun isEnabled(feature: EntitlementFeature): Boolean =
        storedNames("entitlementFeatures")?.contains(feature.name) ?: false
}
