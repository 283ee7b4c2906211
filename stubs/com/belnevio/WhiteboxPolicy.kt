// Stand-in for the device-intelligence SDK's WhiteboxPolicy (com.belnevio; a device SDK Maven Central
// does not serve): the device conditions a white-box item may require before it is read or written;
// value is the policy's name as stored in the policy log.
package com.belnevio

enum class WhiteboxPolicy(val value: String) {
    GPS("GPS"),
    WIFI("WIFI"),
    ROOT("ROOT"),
    ROOT_HIDDEN("ROOT_HIDDEN"),
    ROOTCLOAK("ROOTCLOAK"),
    MALWARE("MALWARE"),
}
