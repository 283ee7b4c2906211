/*
 * Factory that builds a LazyVar, for use as a property delegate with by.
 */
@file:JvmName("LazyVarKt")

package com.evtetec.wdpro.commons.utils

fun <T> lazyVar(initializer: () -> T) = LazyVar(initializer)
