// Stand-in for the device-intelligence SDK's Uba (com.belnevio.uba, user-behaviour analytics; a device
// SDK Maven Central does not serve). Plain: nothing is buffered, so upload has nothing to send.
package com.belnevio.uba

open class Uba {
    /** Sends the buffered behaviour data. */
    open fun upload() {
    }
}
