package com.evtetec.tdstoo.configuration

import com.google.gson.reflect.TypeToken

/**
 * Captures the [Configuration] type for Gson deserialization.
 */
class ConfigurationTypeToken : TypeToken<Configuration>()
