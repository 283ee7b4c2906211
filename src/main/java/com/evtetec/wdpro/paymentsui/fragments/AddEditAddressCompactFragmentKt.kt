/*
 * Compiles to a fixed-name JVM class holding one private string constant.
 */
@file:JvmName("AddEditAddressCompactFragmentKt")

package com.evtetec.wdpro.paymentsui.fragments

private const val TAG = "AddEditAdrFrag"
