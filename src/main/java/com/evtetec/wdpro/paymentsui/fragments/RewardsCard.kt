package com.evtetec.wdpro.paymentsui.fragments

/**
 * A rewards card kept for this checkout; the type its delete listener reports.
 */
class RewardsCard : StoredCreditCard()
