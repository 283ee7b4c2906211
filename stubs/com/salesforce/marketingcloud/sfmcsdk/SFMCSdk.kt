// Stand-in for the Salesforce Marketing Cloud SDK's com.salesforce.marketingcloud.sfmcsdk.SFMCSdk: nothing is sent
// to Marketing Cloud; the contact identity and push state live in memory. Requests made before configure wait
// for it, as with the real SDK.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentifier
import java.util.UUID

class SFMCSdk private constructor(context: Context, config: SFMCSdkModuleConfig) {

    class InitializationStatus(val status: Int) {
        companion object {
            const val SUCCESS = 1
            const val FAILURE = -1
        }
    }

    class ModuleIdentity internal constructor() {
        var profileId: String? = null
            internal set
        val customProperties: MutableMap<String, Any> = linkedMapOf()
    }

    interface PushModuleInterface {
        val pushMessageManager: PushMessageManager
        val moduleIdentity: ModuleIdentity
    }

    class Identity internal constructor(private val moduleIdentity: ModuleIdentity) {
        private val attributes: LinkedHashMap<String, String> = linkedMapOf()

        init {
            moduleIdentity.customProperties["attributes"] = attributes
        }

        /**
         * The modules argument is ignored, so the id always goes to the one push module; in the
         * SDK it limits which modules receive it.
         */
        fun setProfileId(profileId: String, vararg modules: ModuleIdentifier) {
            moduleIdentity.profileId = profileId
        }

        /**
         * The modules argument is ignored here too, so every attribute lands in the push module's
         * map.
         */
        fun setProfileAttributes(values: Map<String, String>, vararg modules: ModuleIdentifier) {
            attributes.putAll(values)
        }

        fun clearProfileAttribute(key: String) {
            attributes.remove(key)
        }
    }

    private val pushModule = object : PushModuleInterface {
        override val pushMessageManager = PushMessageManager(context.applicationContext ?: context, config.pushModuleConfig)
        override val moduleIdentity = ModuleIdentity().apply {
            customProperties["deviceId"] = UUID.randomUUID().toString()
        }
    }

    val identity: Identity = Identity(pushModule.moduleIdentity)

    fun mp(block: (PushModuleInterface) -> Unit) {
        block(pushModule)
    }

    companion object {
        private var instance: SFMCSdk? = null
        private val pending = mutableListOf<(SFMCSdk) -> Unit>()

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, listener: ((InitializationStatus) -> Unit)? = null) {
            val waiting: List<(SFMCSdk) -> Unit>
            val sdk = SFMCSdk(context, config)
            synchronized(this) {
                instance = sdk
                waiting = pending.toList()
                pending.clear()
            }
            listener?.invoke(InitializationStatus(InitializationStatus.SUCCESS))
            waiting.forEach { it(sdk) }
        }

        @JvmStatic
        fun requestSdk(block: (SFMCSdk) -> Unit) {
            val sdk = synchronized(this) { instance ?: run { pending.add(block); null } }
            sdk?.let(block)
        }
    }
}
