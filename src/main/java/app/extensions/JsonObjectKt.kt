package app.extensions

import org.json.JSONObject

/**
 * Safely retrieves a string value for the given [key] if it exists in this [JSONObject].
 *
 * @param key The key to look up.
 * @return The string value associated with [key], or null if the key does not exist or its value is JSON null.
 */
fun JSONObject.optStringOrNull(key: String): String? =
    if (has(key) && !isNull(key)) getString(key) else null
