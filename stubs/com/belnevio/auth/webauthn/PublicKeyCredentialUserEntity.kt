// Stand-in for the device-intelligence SDK's PublicKeyCredentialUserEntity (com.belnevio; a device
// SDK Maven Central does not serve): the WebAuthn user entity (id, name, display name).
package com.belnevio.auth.webauthn

import kotlinx.serialization.Serializable

@Serializable
data class PublicKeyCredentialUserEntity(val id: String, val name: String, val displayName: String)
