package app.sizeinfo

import java.util.HashMap

/**
 * The listener defaults to a no-op and the list to null, and both can be reassigned later.
 */
data class SizeInfoConfig(
    val hasSizeInfo: Boolean,
    val onDetailsClick: (String) -> Unit,
    val allVariantsSelected: (Boolean) -> Unit,
    var variantSelectedListener: ((HashMap<String, String>) -> Unit) = { _ -> },
    var variantSelectedList: HashMap<String, String>? = null
)
