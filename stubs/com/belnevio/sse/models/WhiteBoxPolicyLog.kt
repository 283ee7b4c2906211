// Stand-in for the device-intelligence SDK's WhiteBoxPolicyLog model (com.belnevio; a device SDK
// Maven Central does not serve): one white-box file, the policies it was checked against and the
// last access status ("allowed", "disallowed", "removed", ...).
package com.belnevio.sse.models

data class WhiteBoxPolicyLog(
    val filename: String,
    var accessStatus: String,
    val policies: List<String>,
)
