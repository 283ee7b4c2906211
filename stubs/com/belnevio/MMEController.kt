// Stand-in for the device-intelligence SDK's MMEController (com.belnevio; a device SDK Maven Central
// does not serve): its suspendable controller is the tree's own, SdkCore's MmeControllerImpl; and the
// lock the SDK takes around its UBA upload.
package com.belnevio

import android.content.Context
import apistats.SdkCore

class MMEController private constructor() {

    companion object {
        /** Held while the SDK uploads its UBA data. */
        @JvmField
        val lockUba = Any()

        /** The controller of the SDK's core, created on the application of [context] the first time. */
        @JvmStatic
        fun getInstanceSuspendable(context: Context): MMEControllerSuspendable =
            SdkCore.getInstanceWithContext(context).getController()
    }
}
