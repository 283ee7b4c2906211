package com.evtetec.tdstoo.network

/**
 * Public, unlike the private constants below, so code outside this file can use it.
 */
const val SERVER_ERROR = 500
private const val TAG = "Network Error Factory"
private const val LOG_MESSAGE = "error on createMessage: "
private const val AVS_IGNORE_ERROR =
        "_ERROR_ADDRESS_PROVIDER_HOST_CONNECTIVITY"
private const val PRODUCT_NAME = "productName"
private const val CONNECTION_ERROR = "Unable to Connect"
private const val SPECIFIC_MSG_ERROR_KEY = "specificMsg"
private const val AND = "and "
