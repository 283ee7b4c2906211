package com.evtetec.tdstoo.utils.product

// region Const

private const val TAG = "CustomGatewayJsBridge"

// endregion
