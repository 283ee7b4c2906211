/*
 * Holds environment models of type T by name, plus the one named by
 * SecretConfig.selectedEnvironment. The public constructors build the map through
 * EnvironmentFactory, from a raw resource or a JSON string. Switching only checks the name and
 * writes it to the shared SecretConfig.
 */
package com.evtetec.wdpro.commons.settings

import android.content.Context
import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.R

@Mockable
open class AppSettings<T : Any> private constructor(val context: Context,
                                                    val secretConfig: SecretConfig,
                                                    private var environmentsMap:
                                                    Map<String, T>) {

    @JvmOverloads
    constructor(context: Context, secretConfig: SecretConfig, envClass: Class<T>, envFile: Int = R.raw.environments) :
            this(context, secretConfig,
                    EnvironmentFactory.create(context,
                            envClass,
                            envFile,
                            secretConfig))

    constructor(context: Context, secretConfig: SecretConfig, envClass: Class<T>, jsonEnvContent: String) :
            this(context, secretConfig,
                    EnvironmentFactory.create(envClass, jsonEnvContent, secretConfig))

    /**
     * Resolved once, during construction; throws NullPointerException if the stored name, for
     * example an empty one, has no entry in the map.
     */
    val environment: T = environmentsMap[this.secretConfig.selectedEnvironment]!!

    val environmentName: String by lazy { this.secretConfig.selectedEnvironment }

    /**
     * The setter on SecretConfig saves synchronously, but environment on this instance keeps its
     * old value; only a later AppSettings picks up the new name.
     */
    fun changeEnvironment(newEnvironment: String) {
        if (environmentsMap.containsKey(newEnvironment)) {
            secretConfig.selectedEnvironment = newEnvironment
        } else {
            throw IllegalArgumentException("Selected environment does not exist")
        }
    }

    fun getAvailableEnvironments(): Set<String> {
        return environmentsMap.keys
    }

    companion object {
        const val PRODUCTION_ENVIRONMENT = "production"
    }
}
