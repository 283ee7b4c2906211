package com.evtetec.tdstoo.network.utils

/**
 * Class that represent SFCC's session timeout
 */
class SFCCSessionTimeOut
