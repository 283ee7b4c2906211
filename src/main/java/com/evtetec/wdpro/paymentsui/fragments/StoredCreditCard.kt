package com.evtetec.wdpro.paymentsui.fragments

/**
 * A stored-value card kept for this checkout (a gift card); the type its delete listener reports.
 */
open class StoredCreditCard
