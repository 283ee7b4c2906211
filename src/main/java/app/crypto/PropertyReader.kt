/*
 * Reads a required Properties entry and rejects missing, empty or whitespace-only values with
 * IllegalArgumentException.
 */
@file:JvmName("PropertyReader")

package app.crypto

import java.util.Properties

fun getRequiredProperty(props: Properties, key: String): String =
    props.getProperty(key)
        ?.takeIf { it.isNotBlank() }
        ?: throw IllegalArgumentException("A value is required for property \"$key\"")
