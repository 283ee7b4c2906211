package com.evtetec.wdpro.paymentsui.fragments

/**
 * Each key must match, spelling included, wherever it is written and read. Renaming one loses
 * values stored under the old string.
 */
private const val SESSION_TOKEN = "token"
private const val DISPLAY_STYLE = "displayStlye"
private const val DISPLAY_AS_NESTED = "displayAsNested"
private const val AUTH_TOKEN = "authToken"
private const val HMAC_VERSION = "hmacVersion"
private const val HMAC_TOKEN = "hmacToken"
private const val CLIENT_ID = "clientId"

private const val USE_LOADER = "useLoader"
