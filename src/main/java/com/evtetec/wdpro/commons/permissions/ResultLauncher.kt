/*
 * Base for the launcher interfaces; asContext returns the implementing Activity itself or the
 * Fragment's context, and throws for any other implementer.
 */
package com.evtetec.wdpro.commons.permissions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

interface ResultLauncher {
    @Throws(UnsupportedOperationException::class)
    fun asContext(): Context {
        return when (this) {
            is Activity -> {
                this as Context
            }
            is Fragment -> {
                // Throws if the fragment is not attached.
                requireContext()
            }
            else -> {
                throw UnsupportedOperationException("this must be either an Activity or a Fragment")
            }
        }
    }
}
