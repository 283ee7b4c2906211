// Stand-in for the device-intelligence SDK's MMEController (com.belnevio; a device SDK Maven Central
// does not serve). Plain: it hands out a controller that does nothing.
package com.belnevio

import android.content.Context

class MMEController private constructor() {

    companion object {
        @JvmStatic
        fun getInstanceSuspendable(context: Context): MMEControllerSuspendable = MMEControllerSuspendable()
    }
}
