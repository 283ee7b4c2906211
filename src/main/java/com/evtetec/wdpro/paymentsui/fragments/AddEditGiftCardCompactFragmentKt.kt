/*
 * Compiles to a fixed-name JVM class holding one private string constant.
 */
@file:JvmName("AddEditGiftCardCompactFragmentKt")

package com.evtetec.wdpro.paymentsui.fragments

private const val TAG = "AddEditGCFrag"
