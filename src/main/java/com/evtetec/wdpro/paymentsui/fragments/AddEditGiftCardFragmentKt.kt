/*
 * Declares one file-private string constant inside a fixed-name JVM class.
 */
@file:JvmName("AddEditGiftCardFragmentKt")

package com.evtetec.wdpro.paymentsui.fragments

private const val TAG = "AddEditGCFrag"
