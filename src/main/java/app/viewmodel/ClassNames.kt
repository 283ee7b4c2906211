@file:JvmName("ClassNames")

package app.viewmodel

import kotlin.reflect.KClass

/**
 * Returns the qualified name of the class.
 */
fun KClass<*>.qualifiedName(): String? = qualifiedName
