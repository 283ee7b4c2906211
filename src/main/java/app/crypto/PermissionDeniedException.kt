package app.crypto

import apistats.DatumResult

class PermissionDeniedException(private val permission: String) : DatumResult {
    /**
     * Returns the permission that was denied
     */
    fun getPermission(): String {
        return permission
    }

    override fun toString(): String = "Permission denied: $permission"
}
