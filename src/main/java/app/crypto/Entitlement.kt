package app.crypto

/** The SDK features a licence can entitle the app to (checked before UBA and GDIS data are used). */
enum class Entitlement {
    UBA_NAME,
    GDIS,
}

/** Server-side features an entitlement switches on for the device's messages. */
enum class EntitlementFeature {
    IN_AUTHENTICATE,
}
