/*
 * Stores booleans and ints as strings through the subclass's putString and getString, parsing them
 * back on read; a missing key yields null.
 */
package app.crypto

abstract class AbstractKeyValueStore : PreferenceStore {
    override fun putBoolean(key: String, value: Boolean) = putString(key, value.toString())
    override fun getBoolean(key: String): Boolean? = getString(key)?.toBoolean()
    override fun putInt(key: String, value: Int) = putString(key, value.toString())
    /**
     * toInt throws NumberFormatException if the stored string is not a valid integer.
     */
    override fun getInt(key: String): Int? = getString(key)?.toInt()
}
