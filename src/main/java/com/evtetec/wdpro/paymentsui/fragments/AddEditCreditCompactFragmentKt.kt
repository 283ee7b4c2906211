/*
 * Fixed-name JVM class with one private string constant; no clash elsewhere.
 */
@file:JvmName("AddEditCreditCompactFragmentKt")

package com.evtetec.wdpro.paymentsui.fragments

private const val TAG = "AddEditCCFrag"
