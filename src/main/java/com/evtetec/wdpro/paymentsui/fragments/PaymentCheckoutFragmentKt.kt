/*
 * Declares file-private string keys for the session, HMAC and auth tokens, the HMAC version,
 * loader use, client id and display options.
 */
package com.evtetec.wdpro.paymentsui.fragments

private const val SESSION_TOKEN = "token"

private const val HMAC_TOKEN = "hmacToken"

private const val HMAC_VERSION = "hmacVersion"

private const val AUTH_TOKEN = "authToken"

private const val USE_LOADER = "useLoader"

private const val CLIENT_ID = "clientId"

private const val DISPLAY_STYLE = "displayStlye"

private const val DISPLAY_AS_NESTED = "displayAsNested"
