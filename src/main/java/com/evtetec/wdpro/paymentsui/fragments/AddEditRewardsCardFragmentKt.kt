/*
 * Declares one file-private string constant inside a fixed-name JVM class.
 */
@file:JvmName("AddEditRewardsCardFragmentKt")

package com.evtetec.wdpro.paymentsui.fragments

private const val TAG = "AddEditRCFrag"
