package com.evtetec.tdstoo.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.resources.StringResources
import app.ui.binding.UpgradeNotificationBinding

/**
 * Tells the user a newer app version is available (upgrade_now_title) or required
 * (upgrade_required_title), from the device's SdkVersionConfig. "Update now" opens the store
 * listing; "Maybe later" closes the screen, and is offered only when the upgrade is not required.
 */
class UpgradeNotificationActivity : BaseActivity() {

    private lateinit var binding: UpgradeNotificationBinding

    override fun createContentView(): View {
        binding = UpgradeNotificationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val required = isUpgradeRequired()
        binding.title.setText(if (required) StringResources.upgrade_required_title else StringResources.upgrade_now_title)
        binding.subtitle.text = sdkVersionConfigResolver.getSdkVersionConfig()?.availableAppVersion.orEmpty()
        binding.maybeLater.visibility = if (required) View.GONE else View.VISIBLE
        binding.maybeLater.setOnClickListener { finish() }
        binding.updateNow.setOnClickListener { openStore() }
    }

    /** Whether the installed version is below the configured minimum version. */
    private fun isUpgradeRequired(): Boolean {
        val minVersion = sdkVersionConfigResolver.getSdkVersionConfig()?.minAppVersion ?: return false
        val installed = packageManager.getPackageInfo(packageName, 0).versionName ?: return false
        return compareVersions(installed, minVersion) < 0
    }

    private fun compareVersions(first: String, second: String): Int {
        val a = first.split('.').map { it.toIntOrNull() ?: 0 }
        val b = second.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }

    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // No app on this device can open the store link; stay on this screen.
        }
    }
}
