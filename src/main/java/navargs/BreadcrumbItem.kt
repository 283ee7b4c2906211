package navargs

import java.io.Serializable

/**
 * One step of the product list's category breadcrumb: the category id (key) and the title shown
 * for it (value).
 */
data class BreadcrumbItem(private val key: String, private val value: String) : Serializable {
    fun getKey(): String = key

    fun getValue(): String = value
}
