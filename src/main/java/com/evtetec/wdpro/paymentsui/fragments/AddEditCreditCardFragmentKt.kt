/*
 * Declares one file-private string constant inside a fixed-name JVM class.
 */
@file:JvmName("AddEditCreditCardFragmentKt")

package com.evtetec.wdpro.paymentsui.fragments

private const val TAG = "AddEditCCFrag"
