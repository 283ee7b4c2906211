package com.evtetec.wdpro.paymentsui.fragments

/**
 * Tag used for this file's log output.
 */
private const val TAG = "AddEditSVFrag"
