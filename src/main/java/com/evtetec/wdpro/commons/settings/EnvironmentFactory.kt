/*
 * Turns a JSON object of named environments into a map from each name to a model instance. The
 * JSON comes from a raw resource read to text, or straight from a string. Each entry is read as a
 * generic field map and may be merged over its parent's fields. It may also get local Couchbase
 * overrides. It is then written back to JSON and parsed as modelClass.
 */
package com.evtetec.wdpro.commons.settings

import android.content.Context
import com.evtetec.wdpro.commons.R
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EnvironmentFactory {
    companion object {
        @JvmOverloads
        @JvmStatic
        fun <T> create(context: Context,
                       modelClass: Class<T>,
                       jsonFile: Int = R.raw.environments,
                       secretConfig: SecretConfig? = null): Map<String, T> {
            return create(modelClass, getRawAsString(context, jsonFile), secretConfig)
        }

        @JvmStatic
        @SuppressWarnings("WeakerAccess")
        fun <T> create(modelClass: Class<T>, jsonContent: String, secretConfig: SecretConfig? = null): Map<String,
                T> {
            val typeToken = object : TypeToken<HashMap<String, LinkedTreeMap<String, Any>>>() {}
            val envList: HashMap<String, LinkedTreeMap<String, Any>>
            val gson = Gson()

            envList = GsonInstrumentation.fromJson(gson, jsonContent, typeToken.type)

            val environments = HashMap<String, T>()

            for ((key, value) in envList) {
                // For "qa.eu" the parent is "qa": the child starts from qa's raw fields and its
                // own values win. A key with no dot returns the whole key, so no merge happens.
                val parentEnvKey = key.substringBefore('.')
                var mergedEnv = value

                //Merge the env to inherit the parents value
                if (parentEnvKey.isNotBlank() && parentEnvKey.length < key.length) {
                    // Throws NullPointerException when the parent key is absent. For "a.b.c" the
                    // parent is "a", not "a.b".
                    val parentEnv = envList.get(parentEnvKey)!!
                    mergedEnv = LinkedTreeMap()
                    mergedEnv.putAll(parentEnv)
                    mergedEnv.putAll(value)
                }

                if (secretConfig != null && secretConfig.localCouchbaseEnabled) {
                    mergedEnv["syncGatewayUrl"] = secretConfig.localCouchbaseUrl
                    mergedEnv["syncGatewayDBSuffix"] = "-local"
                }

                environments[key] = GsonInstrumentation.fromJson(gson, GsonInstrumentation.toJson(gson, mergedEnv), modelClass)
            }
            return environments
        }

        private fun getRawAsString(context: Context,
                                   resId: Int
        ): String {
            return context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
        }
    }
}
