/*
 * Declares the string keys that FinancialSettingsHelper looks up in its settings map, and JvmName
 * fixes the Java facade class to FinancialSettingsHelperKt. Upper-case keys are read from the
 * top-level map, while dvic, phone and securityCode are read inside the offeredApms or
 * visibleFields sub-maps.
 */
@file:JvmName("FinancialSettingsHelperKt")

package com.evtetec.wdpro.paymentsui.utils

internal const val ALWAYS_DISPLAY_COUNTRY = "ALWAYS_DISPLAY_COUNTRY"
internal const val CAMERA_CAP_GIFT = "CAMERA_CAP_GIFT"
internal const val CAMERA_CAP_TIMEOUT = "CAMERA_CAP_TIMEOUT"
internal const val CC_WALLET_LIMIT = "CC_WALLET_LIMIT"
internal const val CLOSE_SESSION_ON_SUCCESS = "CLOSE_SESSION_ON_SUCCESS"
/**
 * Map lookups are case-sensitive, so this lower-case value must match the settings source exactly.
 */
internal const val DVIC = "dvic"
internal const val FRD_DEVICE_INTELLIGENCE = "FRD_DEVICE_INTELLIGENCE"
internal const val FRD_DEVICE_INTELLIGENCE_ACCTID = "FRD_DEVICE_INTELLIGENCE_ACCTID"
internal const val FRD_DEVICE_INTELLIGENCE_APPID = "FRD_DEVICE_INTELLIGENCE_APPID"
internal const val FRD_DEVICE_INTELLIGENCE_MAX_WAIT = "FRD_DEVICE_INTELLIGENCE_MAX_WAIT"
internal const val FRD_DEVICE_INTELLIGENCE_URL = "FRD_DEVICE_INTELLIGENCE_URL"
internal const val GC_WALLET_LIMIT = "GC_WALLET_LIMIT"
/**
 * The stored key is MICROBLINK_KEY_AND, not the constant's name, so renaming the constant leaves
 * the lookup unchanged.
 */
internal const val MICRO_BLINK_KEY = "MICROBLINK_KEY_AND"
internal const val OFFER_APMS = "offeredApms"
internal const val ONE_CLICK_PAY = "ONE_CLICK_PAY"
internal const val PAY_ON_FULFILLMENT = "PAY_ON_FULFILLMENT"
internal const val PHONE = "phone"
internal const val RC_WALLET_LIMIT = "RC_WALLET_LIMIT"
internal const val REQUIRE_BACKUP_FOR_GC = "REQUIRE_BACKUP_FOR_GC"
internal const val REQUIRE_REWARDS_CARD_SECURITY_CODE = "REQUIRE_REWARDS_CARD_SECURITY_CODE"
internal const val SEC_CODE = "securityCode"
internal const val SESS_TYP = "SESS_TYP"
internal const val STORED_CARD_CVV_REQUIRED = "STORED_CARD_CVV_REQUIRED"
/**
 * Holds a nested map rather than a flag; its entries are read with safe casts.
 */
internal const val VISIBLE_FIELDS = "visibleFields"
internal const val WALLET_API_KEY = "WALLET_API_KEY"
