package com.evtetec.wdpro.commons.settings

/**
 * Declares one mutable string property, reachabilityUrl, for implementers to provide.
 */
interface ReachabilityUrlSecretConfig {

    var reachabilityUrl: String
}
