/*
 * Builds and drives a hybrid web coordinator for the wallet from a JSON config asset. The config
 * is parsed once, when the helper is constructed. It supplies both the web settings handed to the
 * coordinator factory and the entry point to load. Callers create a coordinator, fetch its plugins
 * by name through the typed getters, and call loadEntryPoint with that same coordinator.
 */
package app.wallet.hybrid

import android.content.Context
import com.evtetec.tdstoo.utils.Util
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin
import com.welvilin.ee.wallet.ui.configs.WalletHybridConfig
import com.welvilin.ee.wallet.ui.plugins.SSOTokenUpdateNotifyPlugin
import com.welvilin.ee.wallet.ui.plugins.WalletHybridSendMessagePlugin
import com.welvilin.ee.wallet.ui.plugins.WalletHybridTriggerPlugin
import com.welvilin.ee.wallet.ui.plugins.WalletModalSendMessagePlugin
import com.welvilin.ee.wallet.ui.plugins.WalletModalTriggerPlugin
import com.welvilin.ee.wallet.ui.plugins.WalletTokenUpdateNotifyPlugin
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import com.welvilin.ee.ra.rahybrid.factory.HybridCoordinatorFactory

class WalletHybridHelper(private val context: Context) {

    /**
     * Initialized during construction, so the asset read and any parse error happen in the
     * constructor; outside code can read it but not replace it.
     */
    var config: WalletHybridConfig = loadConfig()
        private set

    private fun loadConfig(): WalletHybridConfig {
        val configText = Util.readAssetText(context, "wallet_config.json")
        return GsonInstrumentation.fromJson(Gson(), configText, WalletHybridConfig::class.java)
    }

    // The first configured entry point is the one that gets loaded
    private fun getEntryPointId(config: WalletHybridConfig): String =
        config.hybridWebConfig.entryPoints[0].id

    /**
     * Each getter looks a plugin up by its name string and casts it; the cast throws if the lookup
     * returns anything but that type, null included.
     */
    fun getPageEventsPlugin(hybridCoordinator: HybridCoordinator) =
        hybridCoordinator.getPlugin("PageEventsPlugin") as PageEventsPlugin

    fun getSsoTokenUpdateNotifyPlugin(hybridCoordinator: HybridCoordinator) =
        hybridCoordinator.getPlugin("SSOTokenUpdateNotifyPlugin") as SSOTokenUpdateNotifyPlugin

    fun createCoordinator(): HybridCoordinator {
        // Registers the six wallet and SSO plugin classes that the getters below fetch by name;
        // the second list is passed empty.
        val coordinator = HybridCoordinatorFactory.makeCoordinator(
            context,
            config.hybridWebConfig,
            listOf(
                SSOTokenUpdateNotifyPlugin::class.java,
                WalletTokenUpdateNotifyPlugin::class.java,
                WalletModalSendMessagePlugin::class.java,
                WalletModalTriggerPlugin::class.java,
                WalletHybridSendMessagePlugin::class.java,
                WalletHybridTriggerPlugin::class.java,
            ),
            listOf()
        )
        return coordinator
    }

    fun getWalletHybridSendMessagePlugin(hybridCoordinator: HybridCoordinator) =
        hybridCoordinator.getPlugin("WalletHybridSendMessagePlugin") as WalletHybridSendMessagePlugin

    fun getWalletHybridTriggerPlugin(hybridCoordinator: HybridCoordinator) =
        hybridCoordinator.getPlugin("WalletHybridTriggerPlugin") as WalletHybridTriggerPlugin

    fun getWalletModalSendMessagePlugin(hybridCoordinator: HybridCoordinator) =
        hybridCoordinator.getPlugin("WalletModalSendMessagePlugin") as WalletModalSendMessagePlugin

    fun getWalletModalTriggerPlugin(hybridCoordinator: HybridCoordinator) =
        hybridCoordinator.getPlugin("WalletModalTriggerPlugin") as WalletModalTriggerPlugin

    fun getWalletTokenUpdateNotifyPlugin(hybridCoordinator: HybridCoordinator) =
        hybridCoordinator.getPlugin("WalletTokenUpdateNotifyPlugin") as WalletTokenUpdateNotifyPlugin

    /**
     * Expects a coordinator built by createCoordinator, and loads the first entry point's id with
     * an empty parameter map.
     */
    fun loadEntryPoint(hybridCoordinator: HybridCoordinator) {
        hybridCoordinator.loadEntryPoint(getEntryPointId(config), mapOf())
    }

}
