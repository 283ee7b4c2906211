// Stand-in for the device-intelligence SDK's AuthenticatorSiteConfig (com.belnevio.auth.api; a device SDK
// Maven Central does not serve): where the app's passkey server lives, read from the app's
// inmobile.properties asset (registration URL, authentication URL, relying party domain).
package com.belnevio.auth.api

data class AuthenticatorSiteConfig(
    val passkeyRegistrationURL: String,
    val passkeyAuthenticationURL: String,
    val relyingPartyDomain: String,
)
