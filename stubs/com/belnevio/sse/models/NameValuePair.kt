// Stand-in for the device-intelligence SDK's NameValuePair model (com.belnevio; a device SDK Maven
// Central does not serve): a named value in a log payload.
package com.belnevio.sse.models

data class NameValuePair @JvmOverloads constructor(val name: String, val value: String? = null)
