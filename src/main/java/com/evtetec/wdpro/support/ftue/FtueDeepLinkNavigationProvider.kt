/*
 * Registers the FTUE flow deep link and turns its query parameters into a FtueActivity start-LOB
 * intent wrapped in a navigation entry; registerAll returns the provider so calls can be chained.
 */
package com.evtetec.wdpro.support.ftue

import android.content.Context
import android.content.Intent
import com.evtetec.wdpro.aligator.IntentNavigationEntry
import com.evtetec.wdpro.commons.deeplink.BaseDeepLinkNavigationProvider
import com.evtetec.wdpro.commons.deeplink.DeepLinkFtue
import java.util.Locale

class FtueDeepLinkNavigationProvider(private val context: Context) :
    BaseDeepLinkNavigationProvider() {

    fun registerAll(): FtueDeepLinkNavigationProvider {
        register(DeepLinkFtue.FLOW.link) { uri ->
            val intent = Intent(context, FtueActivity::class.java)
            intent.action = FtueActivity.ACTION_START_LOB
            // A missing feature parameter stores a null extra, which FtueActivity rejects by
            // finishing.
            intent.putExtra(FtueActivity.EXTRA_LOB_ID, uri.getQueryParameter("feature"))
            uri.getQueryParameter("success")?.apply {
                intent.putExtra(FtueActivity.EXTRA_SUCCESS_URL, this)
            }
            uri.getQueryParameter("ignoreOptionals")?.apply {
                val s = this.lowercase(Locale.US)
                // Any value other than "false", in any case, counts as true: "TRUE" and "yes" give
                // true, and "False" gives false.
                val ignoreOptionals = s == "true" || s != "false"
                intent.putExtra(FtueActivity.EXTRA_IGNORE_OPTIONAL_PERMISSIONS, ignoreOptionals)
            }
            IntentNavigationEntry.Builder(intent).build()
        }

        return this
    }
}
