/*
 * Defines a version as three unsigned numbers and orders versions by major, then minor, then
 * patch, so 1.10.0 sorts after 1.9.5.
 */
package com.evtetec.id.android.version

interface SemanticVersion : Comparable<SemanticVersion> {
    val major: UInt
    val minor: UInt
    val patch: UInt

    val description: String
        get() = "$major.$minor.$patch"

    /**
     * Returns only 1, -1 or 0, decided by the first field that differs.
     */
    override fun compareTo(other: SemanticVersion): Int {
        if (this.major != other.major) {
            return if (this.major > other.major) 1 else -1
        }
        if (this.minor != other.minor) {
            return if (this.minor > other.minor) 1 else -1
        }
        if (this.patch != other.patch) {
            return if (this.patch > other.patch) 1 else -1
        }
        return 0
    }
}
