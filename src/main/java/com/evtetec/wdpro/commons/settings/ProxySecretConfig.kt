package com.evtetec.wdpro.commons.settings

/**
 * Mutable proxy settings: an on/off flag, plus IP and port held as strings.
 */
interface ProxySecretConfig {

    var proxyEnabled: Boolean

    var proxyPort: String

    var proxyIp: String
}
