package com.evtetec.tdstoo.managers.pushnotifications

/**
 * A top-level constant, so any file in this package can log under this tag without an import.
 */
const val LOG_TAG: String = "DISNEY STORE SFMC"
