/*
 * Pairs a name with a Kotlin type as a key; equality and hashing both use name and type, so
 * identifiers with the same name but different types differ.
 */
package app.crypto

import kotlin.reflect.KType

data class DataIdentifier(
    private val name: String,
    private val type: KType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataIdentifier) return false
        if (name != other.name) return false
        if (type != other.type) return false
        return true
    }

    fun getType(): KType = type

    fun getName(): String = name

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Combines both fields, matching equals.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only the name, so two unequal identifiers can print alike.
        return "DataIdentifier(\"$name\")"
    }

    companion object {
        /** The identifiers of the logs [types] name; a log without one is left out. */
        @JvmStatic
        fun resolve(types: List<apistats.LogType>): List<DataIdentifier> = types.mapNotNull { it.identifier }
    }
}
